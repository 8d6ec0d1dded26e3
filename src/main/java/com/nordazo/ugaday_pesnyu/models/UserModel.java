/*
 * Mutable per-user game state: the chip balance, the last finished level, the sound and difficulty
 * switches, and two flags for whether info prompts were shown. Each field has a getter and setter
 * with no validation.
 */
package com.nordazo.ugaday_pesnyu.models;

public class UserModel {

    /**
     * A new instance starts with 50 chips and level 0, and the setters accept any int, negatives
     * included.
     */
    private int userChips = 50;
    private int finishedLevel = 0;
    /**
     * Sounds and hard level are both on for a fresh instance.
     */
    private boolean gameSounds = true;
    private boolean hardLevel = true;
    /**
     * These two flags default to false, so a fresh instance reports neither prompt as shown.
     */
    private boolean showedCubeInfo;
    private boolean showedScratchInfo;


    public int getUserChips() {
        return userChips;
    }

    public void setUserChips(int userChips) {
        this.userChips = userChips;
    }

    public int getFinishedLevel() {
        return finishedLevel;
    }

    public void setFinishedLevel(int finishedLevel) {
        this.finishedLevel = finishedLevel;
    }

    public boolean isGameSounds() {
        return gameSounds;
    }

    public void setGameSounds(boolean gameSounds) {
        this.gameSounds = gameSounds;
    }

    public boolean isHardLevel() {
        return hardLevel;
    }

    public void setHardLevel(boolean hardLevel) {
        this.hardLevel = hardLevel;
    }

    public boolean isShowedCubeInfo() { return showedCubeInfo; }

    public void setShowedCubeInfo(boolean showedCubeInfo) { this.showedCubeInfo = showedCubeInfo; }

    public boolean isShowedScratchInfo() { return showedScratchInfo; }

    public void setShowedScratchInfo(boolean showedScratchInfo) { this.showedScratchInfo = showedScratchInfo; }
}
