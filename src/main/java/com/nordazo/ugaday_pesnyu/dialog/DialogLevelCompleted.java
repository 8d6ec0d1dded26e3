/*
 * Shows a level-completed dialog for the level number passed in the intent extras and records the
 * completion. It marks that level's question DONE, sets the following question to NEXT unless it
 * is already DONE, saves the level in the user model, and stores both the user model and the whole
 * question list through the controller. On the last level it hides the next-level button and shows
 * a close button that leads to the main screen. The next-level button finishes with RESULT_OK
 * instead. Back presses are ignored and the window is pinned to the bottom of the screen.
 */
package com.nordazo.ugaday_pesnyu.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordazo.ugaday_pesnyu.R;
import com.nordazo.ugaday_pesnyu.base.BaseActivity;
import com.nordazo.ugaday_pesnyu.controller.Controller;
import com.nordazo.ugaday_pesnyu.enums.QuestionStatus;
import com.nordazo.ugaday_pesnyu.models.FBQuestionModel;
import com.nordazo.ugaday_pesnyu.models.QuestionModel;
import com.nordazo.ugaday_pesnyu.models.UserModel;

import java.util.List;

public class DialogLevelCompleted extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_level_completed);

        // Together with the empty onBackPressed, this means the dialog can only be left through
        // its buttons.
        setFinishOnTouchOutside(false);

        final Bundle bundle = getIntent().getExtras();
        // The level number is 1-based and defaults to 1. initView uses level-1 to find this
        // question and level to find the next one.
        int level = bundle.getInt("level", 1);

        String currectAnswerTitle = bundle.getString("answer");
        String description = bundle.getString("description", "");
        initView(level, currectAnswerTitle, description);

        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
    }

    private void initView(int level, String currectAnswerTitle, String description) {
        // dlya obnovleniya stranicu s urovnyami posle zuvakritiya etogo dialogovuka
        controller.setResfreshLevelScreen(true);

        // izmenyaem priznak dostupnosti vsekh urovney
        UserModel userModel = controller.getStoredUserModel(getApplicationContext());

        // Statuses are changed on elements of this list, and the same list is then wrapped and
        // stored below, so the changes are saved only through storeAllQuestionList.
        List<QuestionModel> allQuestionList = controller.getAllQuestionList();

        // obnovlyaem status otvechennogo voprosa
        allQuestionList.get(level-1).setStatus(QuestionStatus.DONE);

        int questionListSize = allQuestionList.size();
        TextView tvNextLevel = findViewById(R.id.tv_next_level);
        // With 10 questions, level 10 is the last one: the close button replaces the next button.
        // For level 3, index 3 is the fourth question, and it becomes NEXT.
        if(questionListSize == level){
            tvNextLevel.setVisibility(View.GONE);

            TextView tvClose = findViewById(R.id.tv_close);
            tvClose.setOnClickListener(this);
            tvClose.setVisibility(View.VISIBLE);
        }else {
            tvNextLevel.setOnClickListener(this);

            // Because the list is 0-based and level is 1-based, index level is the next question.
            // A next question that is already DONE keeps that status, so a replayed level never
            // moves it back to NEXT.
            QuestionStatus nextQuestionStatus = allQuestionList.get(level).getStatus();
            if(nextQuestionStatus != QuestionStatus.DONE){
                allQuestionList.get(level).setStatus(QuestionStatus.NEXT);
            }
        }

        // The finished level is set to the level just played, with no comparison against the value
        // already stored.
        userModel.setFinishedLevel(level);
        controller.storeUserModel(getApplicationContext(), userModel);

        // obnovlyaem status voprosa na LevelCompleted
        FBQuestionModel fbQuestionModel = new FBQuestionModel();
        // The full list is wrapped in a new FBQuestionModel, because that is the type
        // storeAllQuestionList takes.
        fbQuestionModel.setQuestions(allQuestionList);
        controller.storeAllQuestionList(getApplicationContext(), fbQuestionModel);

        TextView tvCurrectAnswerTitle = findViewById(R.id.title_currectAnswer);
        tvCurrectAnswerTitle.setText(currectAnswerTitle);

        TextView tvDescription = findViewById(R.id.tv_description);
        tvDescription.setText(description);
    }

    @Override
    public void onClick(View view) {
        // Each of the two buttons gets this listener only in its own branch of initView:
        // next-level when another level exists, close on the last level.
        switch (view.getId()) {
            case R.id.tv_next_level:
                closeAndLoadNextLevel();
                break;

            case R.id.tv_close:
                Controller.getInstance().showMainScreen(this);
                break;
        }
    }

    private void closeAndLoadNextLevel() {
        // Hands RESULT_OK to the activity that started this one, if it asked for a result, and
        // then closes the dialog.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // zapryash`at` dia`alog
    }

    /**
     * Once the window is attached, moves it to the bottom of the screen by updating the decor
     * view's layout gravity. Any exception along the way is only printed, and the default position
     * is kept.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        try {
            View decorView = window.getDecorView();
            WindowManager.LayoutParams l = (WindowManager.LayoutParams) decorView.getLayoutParams();
            l.gravity = Gravity.BOTTOM;
            getWindowManager().updateViewLayout(decorView, l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
