/*
 * Plain holder for two integer version numbers, one for the app and one for the questions, with a
 * getter and setter for each.
 */
package com.nordazo.ugaday_pesnyu.models;

public class AppConfigModel {

    /**
     * Both version fields are zero until a setter assigns them.
     */
    private int appVersionNumber;
    private int questionVersionNumber;


    public int getAppVersionNumber() {
        return appVersionNumber;
    }

    public void setAppVersionNumber(int appVersionNumber) {
        this.appVersionNumber = appVersionNumber;
    }

    public int getQuestionVersionNumber() { return questionVersionNumber; }

    public void setQuestionVersionNumber(int questionVersionNumber) { this.questionVersionNumber = questionVersionNumber; }
}
