package com.nordazo.ugaday_pesnyu.models;

/**
 * One key of the question screen's keyboard; a deleted key is hidden by the delete joker.
 */
public class KeyboardModel {

    private String letter;
    private boolean deleted;

    public KeyboardModel(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
