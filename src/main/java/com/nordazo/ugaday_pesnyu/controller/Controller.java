/*
 * Holds app-wide state in a single instance that is built lazily. The user model and the full
 * question list are written to and read from the encrypted preferences under two fixed keys. The
 * question list last loaded or stored is also cached in memory; until one of those calls has run,
 * getAllQuestionList returns null. A flag lets another screen ask the main screen to reload its
 * level grid on its next resume, and showMainScreen brings that screen back to the front.
 */
package com.nordazo.ugaday_pesnyu.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nordazo.ugaday_pesnyu.activity.MainActivity;
import com.nordazo.ugaday_pesnyu.models.FBQuestionModel;
import com.nordazo.ugaday_pesnyu.models.MockDataModel;
import com.nordazo.ugaday_pesnyu.models.QuestionModel;
import com.nordazo.ugaday_pesnyu.models.UserModel;
import com.nordazo.ugaday_pesnyu.utils.CustomSecurePreferences;

import java.util.List;

/**
 * Singleton that keeps the user model and the question list in the encrypted preferences, and the
 * question list last read or stored in memory for the question screens.
 */
public class Controller {

    /**
     * These are the keys of the two entries in the encrypted preferences.
     */
    private static final String USER_MODEL = "userModel";
    private static final String ALL_QUESTION_LIST = "allQuestionList";
    private static Controller instance;
    private List<QuestionModel> allQuestionList;
    private boolean resfreshLevelScreen;

    /**
     * The method is synchronized so that threads calling at the same time all get one instance;
     * every later call returns that first instance.
     */
    public static synchronized Controller getInstance() {
        if (instance == null)
            instance = new Controller();
        return instance;
    }

    public UserModel getStoredUserModel(Context context) {
        UserModel userModel = new CustomSecurePreferences(context).getStoredUserData(UserModel.class, USER_MODEL);
        // When nothing is stored, this returns a fresh UserModel with its default fields, and that
        // object is not written back.
        return userModel != null ? userModel : new UserModel();
    }

    public void storeUserModel(Context context, UserModel userModel) {
        new CustomSecurePreferences(context).storeUserData(userModel, USER_MODEL);
    }

    /**
     * The bundled questions are used until a list has been stored.
     */
    public List<QuestionModel> getStoredAllQuestionList(Context context) {
        FBQuestionModel fbQuestionModel = new CustomSecurePreferences(context).getStoredUserData(FBQuestionModel.class, ALL_QUESTION_LIST);
        // A missing entry falls back to the bundled question list, so a store with no list still
        // yields questions; the fallback list is not saved.
        if (fbQuestionModel == null)
            fbQuestionModel = MockDataModel.getAllQuestionList();
        // The caller and getAllQuestionList now share one list object, so changes made through
        // either are seen by both until the next load or store.
        allQuestionList = fbQuestionModel.getQuestions();
        return allQuestionList;
    }

    /**
     * Returns only the cached list and never reads the preferences.
     */
    public List<QuestionModel> getAllQuestionList() {
        return allQuestionList;
    }

    public void storeAllQuestionList(Context context, FBQuestionModel fbQuestionModel) {
        new CustomSecurePreferences(context).storeUserData(fbQuestionModel, ALL_QUESTION_LIST);
        // The cached list is replaced only after the write, so it mirrors what was just stored.
        allQuestionList = fbQuestionModel.getQuestions();
    }

    public boolean isResfreshLevelScreen() {
        return resfreshLevelScreen;
    }

    public void setResfreshLevelScreen(boolean resfreshLevelScreen) {
        this.resfreshLevelScreen = resfreshLevelScreen;
    }

    /**
     * A new array is built on each call, so a caller may change its copy freely.
     */
    public String[] getCurrectLetterList() {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    }

    public String[] getCurrectRuLetterList() {
        return "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ".split("");
    }

    /**
     * Brings the main screen back to the front and closes the screens above it.
     */
    public void showMainScreen(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes the activities above the running MainActivity, and SINGLE_TOP hands
        // the intent to that activity instead of creating a new one. It is then resumed, and
        // onResume can act on the refresh flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
