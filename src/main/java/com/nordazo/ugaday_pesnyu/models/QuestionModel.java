/*
 * Holds the data of one question and is saved and loaded as part of the stored question list. Its
 * fields give the question's type, two hints, the answer, a description and the picture or sound
 * sources. A new object starts with status LOCK, and a flag records whether the second hint has
 * been used. Fields without a setter, such as the second hint and the media fields, can be filled
 * only by a reflection-based reader such as the Gson mapping the tests use.
 */
package com.nordazo.ugaday_pesnyu.models;

import com.nordazo.ugaday_pesnyu.enums.QuestionStatus;
import com.nordazo.ugaday_pesnyu.enums.QuestionType;

import java.util.List;

/**
 * One question. A new question starts LOCK. Cube questions give the pictures of each cube row and
 * the face each cube must show; image and sound questions name a bundled resource or a URL.
 */
public class QuestionModel {

    private int number;
    private int lang;
    /**
     * Gson builds this class through its no-argument constructor, so data that gives no status
     * still yields LOCK.
     */
    private QuestionStatus status = QuestionStatus.LOCK;
    private QuestionType questionType;
    private String firstHint;
    private String secondHint;
    /**
     * The tests show this survives closing and reopening the question, so the hint stays visible
     * and is not charged a second time.
     */
    private boolean usedSecondHint;
    private String answer;
    private String description;
    /**
     * Each medium has two sources, a name and a URL.
     */
    private String image;
    private String imageUrl;
    private String soundFile;
    private String soundUrl;
    private List<String> imageList;
    private List<String> imageList2;
    private List<Integer> answerImageList;
    private List<Integer> answerImageList2;


    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public QuestionStatus getStatus() {
        return status;
    }

    public void setStatus(QuestionStatus status) {
        this.status = status;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public String getFirstHint() {
        return firstHint;
    }

    public void setFirstHint(String firstHint) {
        this.firstHint = firstHint;
    }

    public String getSecondHint() {
        return secondHint;
    }

    public boolean isUsedSecondHint() {
        return usedSecondHint;
    }

    public void setUsedSecondHint(boolean usedSecondHint) {
        this.usedSecondHint = usedSecondHint;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSoundFile() {
        return soundFile;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getImageList2() {
        return imageList2;
    }

    public List<Integer> getAnswerImageList() {
        return answerImageList;
    }

    public List<Integer> getAnswerImageList2() {
        return answerImageList2;
    }
}
