package com.nordazo.ugaday_pesnyu.models;

import java.util.List;

/**
 * The whole question list, as it is stored.
 */
public class FBQuestionModel {

    private List<QuestionModel> questions;

    public List<QuestionModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionModel> questions) {
        this.questions = questions;
    }
}
