/*
 * Runs one level of a song-guessing quiz. It takes the question at the current 1-based number from
 * the controller's list and shows the layout for its type: text, image, number, cube, scratch or
 * sound. It then checks the answer as the user types letters or turns cubes. Typed cells live in
 * userAnswerCharacterList, which both adapters read, with answerListIndex marking the last filled
 * cell and answerCharacterList holding the expected characters. Hints are picked in onClick,
 * priced in showNewHintAlertDialog, charged from the stored user model and applied in
 * applyUserSelectedHint. A solved level opens DialogLevelCompleted; on RESULT_OK onActivityResult
 * resets state and shows the next number, with an interstitial ad first whenever that number is a
 * multiple of four.
 */
package com.nordazo.ugaday_pesnyu.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nordazo.ugaday_pesnyu.R;
import com.nordazo.ugaday_pesnyu.base.BaseActivity;
import com.nordazo.ugaday_pesnyu.controller.Controller;
import com.nordazo.ugaday_pesnyu.customview.ScratchView;
import com.nordazo.ugaday_pesnyu.customview.StereoView;
import com.nordazo.ugaday_pesnyu.dialog.DialogLevelCompleted;
import com.nordazo.ugaday_pesnyu.enums.HintType;
import com.nordazo.ugaday_pesnyu.enums.QuestionStatus;
import com.nordazo.ugaday_pesnyu.enums.QuestionType;
import com.nordazo.ugaday_pesnyu.models.FBQuestionModel;
import com.nordazo.ugaday_pesnyu.models.KeyboardModel;
import com.nordazo.ugaday_pesnyu.models.QuestionModel;
import com.nordazo.ugaday_pesnyu.models.UserModel;
import com.nordazo.ugaday_pesnyu.utils.CustomVolleyRequestQueue;
import com.nordazo.ugaday_pesnyu.utils.StringUtils;
import com.skyfishjy.library.RippleBackground;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class is responsible for question screen layout
 */
public class QuestionActivity extends BaseActivity implements View.OnClickListener, StereoView.IStereoListener {

    /**
     * The completed code is matched in onActivityResult. The two hint codes start no activity
     * here; they only choose the branch taken in showNewHintScreen and applyUserSelectedHint.
     */
    public static final int REQUEST_CODE_COMPLETED = 1;
    public static final int REQUEST_CODE_HINT_NEW = 2;
    public static final int REQUEST_CODE_HINT_SHOW = 3;
    /**
     * Grid column counts for the keyboard: 5 columns lay the ten digits out in two rows, and 8
     * columns lay the sixteen letter keys out in two rows.
     */
    private static final int NUMBER_COLUMN_COUNT = 5;
    private static final int LETTER_COLUMN_COUNT = 8;
    /**
     * Scratch limit in percent that setScratchData adds to a freshly reset view, so each scratch
     * question starts at 10 after reset.
     */
    private static final int DEFAULT_MAX_SCRATCH = 10;
    /**
     * When the incremented question number is divisible by this value, an interstitial is shown
     * before the next question. For example, finishing level 3 gives 4, and an ad is shown.
     */
    private static final int SHOW_INTERSTITIAL_AD_CIRCLE = 4;
    private TextView tv_firstHint, tv_secondHint, tv_chip_amount, tv_joker_show_title, tv_joker_new_title, tv_joker_new_amount, tv_joker_show_amount, tv_title_toolbar, tv_imageHint, tv_scratchHint, tv_scratch_info;
    private LinearLayout ll_imageView, ll_textView, ll_view_cube, layout_recycler_views, layout_stereoView2;
    private RelativeLayout rl_scratchHintView;
    private StereoView stereoView, stereoView2, stereoView3, stereoView4;
    private ScratchView scratch_view_image;
    /**
     * Key models for the keyboard grid. Their deleted flag is what hides a key. The letter list is
     * rebuilt for each question, and the number list is recreated with fresh flags for each number
     * question.
     */
    private List<KeyboardModel> keyboardAllLetterList, keyboardNumberList;
    private List<QuestionModel> allQuestionList;
    private FrameLayout fl_scratchView;
    private ImageView iv_info_how_to, iv_imageQuestion, iv_scratchImage, iv_soundView;
    private ImageLoader mImageLoader;
    private NetworkImageView networkimageview_question;
    private RecyclerView recyclerview_letters, recyclerview_user_answer;
    private UserAnswerAdapter adapterUserAnswer;
    private KeyboardAdapter adapterKeyboard;
    /**
     * Expected answer split into one-character strings, uppercased for letter questions. It is
     * index-aligned with userAnswerCharacterList, and hints copy from it cell by cell.
     */
    private List<String> answerCharacterList;
    private QuestionModel currentQuestionModel;
    private UserModel userModel;
    /**
     * answerListIndex is the last filled answer cell, with -1 meaning none. textSpaceIndex is the
     * position of the last space in the answer, or -1. maxAnswerLetter is the answer length.
     * hintChipAmount is the price set by showNewHintAlertDialog for checkUserChipAmount.
     */
    private int currentQuestionNumber, maxAnswerLetter, hintChipAmount, answerListIndex = -1, textSpaceIndex = -1;
    /**
     * A single pending cube check. Each cube turn replaces it, so only the last turn within 1300
     * ms triggers a check.
     */
    private Timer timer;
    /**
     * True only while a NUMBER question is shown. It selects the digit keyboard, its item layout
     * and column count, and the digit joker titles, and it turns off space handling.
     */
    private boolean isNumberAlp;
    /**
     * Holds either the question's own sound or the success sound. stopPlayingSound releases it and
     * sets it to null.
     */
    private MediaPlayer soundMediaPlayer;
    /**
     * Letter pools used to pad the keyboard with random keys. Questions with lang 1 draw from the
     * first pool, and all others draw from the second.
     */
    private String[] alpTrList, alpRuList;
    /**
     * What the user has typed, one entry per answer character: "" is an empty cell, " " is a fixed
     * space, and anything else is a placed letter or digit.
     */
    private List<String> userAnswerCharacterList = new ArrayList<>();
    private InterstitialAd mInterstitialAd;
    private CircleProgressView mCircleView;
    private RippleBackground rippleBg_scratch, rippleBg_chip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        // Views must be bound first, because setUserChipAmount writes to tv_chip_amount and the
        // layout methods use the other views.
        initView();
        // The number is 1-based and defaults to 1. The intent is expected to carry extras.
        currentQuestionNumber = getIntent().getExtras().getInt("questionNumber", 1);
        setUserChipAmount();
        allQuestionList = Controller.getInstance().getAllQuestionList();
        // Needs both userModel and allQuestionList, which is why the two lines above run first.
        showNextQuestionScreenLayout();

        createAndLoadInterstitialAd();
        createAndLoadBannerAd();

    }


    private void initView() {

        iv_info_how_to = findViewById(R.id.iv_info_how_to);
        iv_info_how_to.setOnClickListener(this);

        ll_textView = findViewById(R.id.ll_textView);
        tv_firstHint = findViewById(R.id.tv_firstHint);
        tv_secondHint = findViewById(R.id.tv_secondHint);
        tv_chip_amount = findViewById(R.id.tv_chip_amount);
        tv_title_toolbar = findViewById(R.id.tv_title_toolbar);

        rippleBg_chip = findViewById(R.id.rippleBg_chip);

        tv_joker_show_title = findViewById(R.id.tv_joker_show_title);
        tv_joker_show_title.setOnClickListener(this);
        tv_joker_new_title = findViewById(R.id.tv_joker_new_title);
        tv_joker_new_title.setOnClickListener(this);
        tv_joker_show_amount = findViewById(R.id.tv_joker_show_amount);
        tv_joker_new_amount = findViewById(R.id.tv_joker_new_amount);

        findViewById(R.id.tv_deleteLetter).setOnClickListener(this);
        findViewById(R.id.iv_backBtn).setOnClickListener(this);
        recyclerview_user_answer = findViewById(R.id.recyclerview_answer);
        recyclerview_letters = findViewById(R.id.recyclerview_letters);
        layout_recycler_views = findViewById(R.id.layout_recycler_views);

        ll_view_cube = findViewById(R.id.ll_view_cube);
        layout_stereoView2 = findViewById(R.id.layout_stereoView2);
        // Shared Volley image loader used by the network image view for questions that have an
        // image URL.
        mImageLoader = CustomVolleyRequestQueue.getInstance(this.getApplicationContext()).getImageLoader();

        ll_imageView = findViewById(R.id.ll_imageView);
        iv_imageQuestion = findViewById(R.id.iv_imageQuestion);
        networkimageview_question = findViewById(R.id.networkimageview_question);
        tv_imageHint = findViewById(R.id.tv_imageHint);

        iv_soundView = findViewById(R.id.iv_soundView);
        iv_soundView.setOnClickListener(this);

        // Both alphabets are read once here and reused for every question's random filler keys.
        alpTrList = controller.getCurrectLetterList();
        alpRuList = controller.getCurrectRuLetterList();

        setStereoViewListeners();
        scratch_view_image = findViewById(R.id.scratch_view_image);
        fl_scratchView = findViewById(R.id.fl_scratchView);
        rl_scratchHintView = findViewById(R.id.rl_scratchHintView);
        iv_scratchImage = findViewById(R.id.iv_scratchImage);
        tv_scratchHint = findViewById(R.id.tv_scratchHint);
        tv_scratch_info = findViewById(R.id.tv_scratch_info);

        mCircleView = findViewById(R.id.circleView);
        rippleBg_scratch = findViewById(R.id.rippleBg_scratch);

        // The answer row scrolls horizontally, with one cell per answer character including
        // spaces.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview_user_answer.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBtn:
                finish();
                break;

            case R.id.iv_info_how_to:
                showInfoHowToUse();
                break;

            case R.id.iv_soundView:
                playSoundQuestion();
                break;

            case R.id.tv_deleteLetter:
                // When the cursor sits on a space cell, step back first so the space itself is
                // never cleared.
                if (!isNumberAlp && answerListIndex > -1 && userAnswerCharacterList.get(answerListIndex).equals(" "))
                    --answerListIndex;
                // Clears the cell at the cursor and moves the cursor back one step. With the
                // cursor at -1, nothing happens.
                if (answerListIndex > -1) {
                    userAnswerCharacterList.set(answerListIndex, "");
                    adapterUserAnswer.notifyItemChanged(answerListIndex);
                    --answerListIndex;
                }
                break;

            case R.id.tv_joker_show_title:
                // The hint type comes from the question type: a picture for cubes, a digit (5) for
                // numbers, and a letter for the rest.
                showNewHintScreen(REQUEST_CODE_HINT_SHOW, getCurrentHintType());
                break;

            case R.id.tv_joker_new_title:
                // Scratch questions buy more scratch area while the limit can still grow;
                // questions without a second hint remove a keyboard letter directly, with no
                // dialog; otherwise the second hint is offered once.
                if (currentQuestionModel.getQuestionType() == QuestionType.SCRATCH && scratch_view_image.getMaxPercent() > 80)
                    showToastMessage(getString(R.string.warning_used_this_joker));
                else if (currentQuestionModel.getQuestionType() == QuestionType.SCRATCH)
                    showNewHintScreen(REQUEST_CODE_HINT_NEW, HintType.SCRATCH.getIntValue());
                else if (StringUtils.isNullOrEmpty(currentQuestionModel.getSecondHint()))
                    deleteALetterFromKeyboard();
                else if (checkExistNewHint())
                    showToastMessage(getString(R.string.warning_used_this_joker));
                else
                    showNewHintScreen(REQUEST_CODE_HINT_NEW, currentQuestionModel.getQuestionType() == QuestionType.SCRATCH ? HintType.SCRATCH.getIntValue() : HintType.NEW.getIntValue());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the question or success player so it does not outlive the screen.
        stopPlayingSound();
        super.onDestroy();
    }

    /**
     * Maps the question type to the int hint type. NUMBER uses the literal 5, which
     * showNewHintScreen and applyUserSelectedHint treat like a letter hint and which
     * showNewHintAlertDialog prices at 15 chips. Any type not listed leaves 0.
     */
    private int getCurrentHintType() {
        int hintType = 0;
        switch (currentQuestionModel.getQuestionType()) {
            case CUBE:
                hintType = HintType.PICTURE.getIntValue();
                break;
            case TEXT:
            case IMAGE:
            case SOUND:
            case SCRATCH:
                hintType = HintType.LETTER.getIntValue();
                break;
            case NUMBER:
                hintType = 5;
                break;
        }
        return hintType;
    }

    private void showNextQuestionScreenLayout() {
        // Reset before the dispatch, since only showNumberLayoutItems sets it true; otherwise a
        // digit keyboard would carry over into the next letter question.
        isNumberAlp = false;
        // The 1-based number maps to a 0-based index, so level 1 reads element 0.
        currentQuestionModel = allQuestionList.get(currentQuestionNumber - 1);

        tv_title_toolbar.setText(getString(R.string.title_level_count, String.valueOf(currentQuestionNumber)));

        switch (currentQuestionModel.getQuestionType()) {
            case TEXT:
                showTextLayoutItems();
                break;
            case IMAGE:
                showImageLayoutItems();
                break;
            case CUBE:
                showCubeLayoutItems();
                break;

            case NUMBER:
                showNumberLayoutItems();
                break;
            case SCRATCH:
                showScratchLayoutItems();
                break;
            case SOUND:
                showSoundLayoutItems();
                break;
        }
    }

    private void setUserChipAmount() {
        // Re-reads the stored user model and replaces the field. It runs after every chip change
        // so the label and the in-memory model match storage.
        userModel = Controller.getInstance().getStoredUserModel(getApplicationContext());
        tv_chip_amount.setText(String.format("%s", String.valueOf(userModel.getUserChips())));
    }

    private void showTextLayoutItems() {
        // Arguments in order: text, keyboard, image, cube, scratch, scratch hint, info icon,
        // sound. Text questions show only the hint text and keyboard areas.
        showHideLayoutItems(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        setFirstAndSecondHint();
        setUserJokers(true);
        setTextQuestionData();
    }

    private void setFirstAndSecondHint() {
        tv_firstHint.setText(currentQuestionModel.getFirstHint());
        // A second hint bought earlier is stored on the question, so it reappears when the level
        // is opened again.
        if (currentQuestionModel.isUsedSecondHint())
            showSecondHint();
        else tv_secondHint.setVisibility(View.GONE);
    }

    private void setUserJokers(boolean isLetterTitle) {

        // Without a second hint, the "new" joker becomes delete-a-digit or delete-a-letter (10) or
        // more-scratch (30). With one, it offers the new hint for 30. These amounts are only
        // labels; the charged amounts come from deleteALetterFromKeyboard and
        // showNewHintAlertDialog.
        if (StringUtils.isNullOrEmpty(currentQuestionModel.getSecondHint())) {
            String second_btn_title, second_btn_amount = "";
            if (isNumberAlp) {
                second_btn_title = getString(R.string.title_delete_digit);
                second_btn_amount = String.valueOf(10);
            } else if (currentQuestionModel.getQuestionType() == QuestionType.SCRATCH) {
                second_btn_title = getString(R.string.title_more_scratch);
                second_btn_amount = String.valueOf(30);
            } else {
                second_btn_title = getString(R.string.title_delete_letter);
                second_btn_amount = String.valueOf(10);
            }
            tv_joker_new_title.setText(second_btn_title);
            tv_joker_new_amount.setText(second_btn_amount);
        } else {
            tv_joker_new_title.setText(getString(R.string.title_new_hint));
            tv_joker_new_amount.setText(String.valueOf(30));
        }

        // Cube questions pass false and get the show-picture joker at 40. All others reveal a
        // letter or digit at 15.
        if (isLetterTitle) {
            tv_joker_show_title.setText(getString(isNumberAlp ? R.string.title_show_digit : R.string.title_show_letter));
            tv_joker_show_amount.setText(String.valueOf(15));
        } else {
            tv_joker_show_title.setText(getString(R.string.title_show_picture));
            tv_joker_show_amount.setText(String.valueOf(40));
        }
    }

    private void showSecondHint() {
        tv_secondHint.setVisibility(View.VISIBLE);
        tv_secondHint.setText(currentQuestionModel.getSecondHint());
    }

    private void setTextQuestionData() {
        // Cursor and space index are reset and the typed list is cleared before getCharacterList
        // refills it. The adapters are created afterwards so they read the new list.
        answerListIndex = -1;
        textSpaceIndex = -1;
        userAnswerCharacterList.clear();
        keyboardAllLetterList = getCharacterList(currentQuestionModel.getAnswer());
        sortKeyboardLetterList();
        loadUserAnswerAdapter();
        showCustomKeyboard();
    }

    private void sortKeyboardLetterList() {
        // Alphabetical order mixes the answer letters among the random fillers, so key order does
        // not give away the answer.
        Collections.sort(keyboardAllLetterList, new Comparator<KeyboardModel>() {
            Collator collator = Collator.getInstance(new Locale("en"));

            public int compare(KeyboardModel o1, KeyboardModel o2) {
                // A null letter on either side compares as less.
                if (o1.getLetter() == null || o2.getLetter() == null)
                    return -1;
                return collator.compare(o1.getLetter(), o2.getLetter());
            }
        });
    }

    /**
     * Builds three things from the answer. For example, "Ab b" gives answerCharacterList [A, B, "
     * ", B], keys A and B, typed cells ["", "", " ", ""], textSpaceIndex 2 and maxAnswerLetter 4.
     * Random pool letters are then added until there are 16 distinct keys.
     */
    private List<KeyboardModel> getCharacterList(String answer) {
        answerCharacterList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        List<KeyboardModel> keyboardList = new ArrayList<>();

        maxAnswerLetter = answer.length();
        for (int i = 0; i < maxAnswerLetter; i++) {
            String letter = Character.toString(answer.charAt(i)).toUpperCase();
            answerCharacterList.add(letter);

            // Each answer letter gets one key however often it occurs, and spaces never get a key.
            if (!stringList.contains(letter) && !letter.equals(" ")) {
                stringList.add(letter);
                keyboardList.add(new KeyboardModel(letter));
            }

            if (letter.equals(" ")) {
                userAnswerCharacterList.add(" ");
                textSpaceIndex = i;
            } else
                userAnswerCharacterList.add("");
        }

        while (stringList.size() < 16) { // Fill the keyboard with random letters up to 16 keys
            // lang 1 selects the first pool; any other value uses the second.
            if (currentQuestionModel.getLang() == 1) {

                String letter = alpTrList[new Random().nextInt(alpTrList.length)];
                if (!stringList.contains(letter)) {
                    stringList.add(letter);
                    keyboardList.add(new KeyboardModel(letter));
                }
            } else {
                String letter = alpRuList[new Random().nextInt(alpRuList.length)];

                if (!stringList.contains(letter)) {
                    stringList.add(letter);
                    keyboardList.add(new KeyboardModel(letter));
                }
            }
        }
        return keyboardList;
    }

    private void loadUserAnswerAdapter() {
        // A new adapter per question. It reads userAnswerCharacterList directly, so changes show
        // only after a notify call.
        adapterUserAnswer = new UserAnswerAdapter();
        recyclerview_user_answer.setAdapter(adapterUserAnswer);
    }

    private void showCustomKeyboard() {
        // isNumberAlp must already be set for the question, because it picks both the column count
        // here and the item layout in onCreateViewHolder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), isNumberAlp ? NUMBER_COLUMN_COUNT : LETTER_COLUMN_COUNT);
        recyclerview_letters.setLayoutManager(gridLayoutManager);
        adapterKeyboard = new KeyboardAdapter();
        recyclerview_letters.setAdapter(adapterKeyboard);
        adapterKeyboard.updateData(isNumberAlp ? keyboardNumberList : keyboardAllLetterList);
    }

    /**
     * Returns true if the user already used the second hint for the current question
     *
     * @return true if second hint is already active, false otherwise
     */
    private boolean checkExistNewHint() {
        return currentQuestionModel.isUsedSecondHint();
    }

    /**
     * Draws random indices until one lands on an empty cell; the loop only ends when such a cell
     * exists. Space cells hold " " and are never chosen. showNewHintScreen checks
     * hasEmptyAnswerCell before this path is reached.
     */
    private int getRandomLetterIndex() {
        boolean hasRandom = false;
        int index = -1;
        while (!hasRandom) {
            index = (int) (Math.random() * userAnswerCharacterList.size());
            if (userAnswerCharacterList.get(index).equals(""))
                hasRandom = true;
        }
        return index;
    }

    private void showHintLetter() {
        // Reveals the correct character in a random empty cell while the cursor is short of the
        // last cell. The cursor is not moved; later key presses step over the revealed cell in
        // findEmptyLetterIndex.
        if (answerListIndex < maxAnswerLetter - 1) {
            int letterIndex = getRandomLetterIndex();
            userAnswerCharacterList.set(letterIndex, answerCharacterList.get(letterIndex));
            adapterUserAnswer.notifyItemChanged(letterIndex);
            checkUserAnswer();
        }
    }

    /**
     * Joins all cells and compares them with the answer ignoring case. Spaces stay as " ", so "ab
     * c" typed as A, B, space, C matches.
     */
    private void checkUserAnswer() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : userAnswerCharacterList) {
            stringBuilder.append(str);
        }
        if (stringBuilder.toString().equalsIgnoreCase(currentQuestionModel.getAnswer())) {
            if(userModel.isGameSounds()){
                // The success sound is the raw resource named by the question's image field; it
                // takes the place of the question's own player, which is released first.
                int resID = getResources().getIdentifier(currentQuestionModel.getImage(), "raw", getPackageName());
                stopPlayingSound();
                soundMediaPlayer = MediaPlayer.create(getApplicationContext(), resID);
                soundMediaPlayer.start();
            }
            showLevelCompletedScreen();
        } else {
            // The wrong sound plays only when the cursor is on the last cell, meaning the final
            // cell has just been filled.
            if (answerListIndex == maxAnswerLetter - 1)
                startMediaSound("wrong");
        }
    }

    /**
     * Costs 10 chips. It tries random keys until it finds one that is neither already deleted nor
     * part of the answer. After 20 misses it gives up with a warning and charges nothing. On a hit
     * the flag is set, the chips are deducted and stored, and the label is re-read.
     */
    private void deleteALetterFromKeyboard() {

        if (userModel.getUserChips() >= 10) {
            List<KeyboardModel> allList = isNumberAlp ? keyboardNumberList : keyboardAllLetterList;
            Random random = new Random();
            boolean hasDeleted = false;
            int count = 0;
            while (!hasDeleted) {
                int index = random.nextInt(allList.size());
                KeyboardModel model = allList.get(index);
                if (!model.isDeleted() && !answerCharacterList.contains(model.getLetter())) {
                    model.setDeleted(true);
                    // The adapter copies the list, but the model objects are shared, so the new
                    // deleted flag shows up after the refresh.
                    adapterKeyboard.updateData(allList);
                    userModel.setUserChips(userModel.getUserChips() - 10);
                    storeUserModel();
                    setUserChipAmount();
                    startMediaSound("sound_delete");
                    hasDeleted = true;

                } else {
                    count++;
                    if (count == 20) {
                        showToastMessage(getString(R.string.warning_used_this_joker));
                        hasDeleted = true;
                    }
                }
            }


        } else {
            showToastMessage(getString(R.string.warning_not_enough_chip));
        }
    }

    private void showImageLayoutItems() {
        showHideLayoutItems(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        setImageQuestionData();
    }

    private void setImageQuestionData() {
        // A non-empty image URL is loaded over the network. Otherwise the image field is resolved
        // as a bundled drawable name.
        if (StringUtils.isNullOrEmpty(currentQuestionModel.getImageUrl())) {
            iv_imageQuestion.setImageDrawable(getImage(currentQuestionModel.getImage()));
            iv_imageQuestion.setVisibility(View.VISIBLE);
            networkimageview_question.setVisibility(View.GONE);
        } else {
            networkimageview_question.setImageUrl(currentQuestionModel.getImageUrl(), mImageLoader);
            iv_imageQuestion.setVisibility(View.GONE);
            networkimageview_question.setVisibility(View.VISIBLE);
        }

        // Image questions show only the first hint, in the caption under the picture.
        tv_imageHint.setText(currentQuestionModel.getFirstHint());
        setUserJokers(true);
        setTextQuestionData();

    }

    private void showNumberLayoutItems() {
        // Set before the calls below, because setUserJokers and setNumberQuestionData read it.
        isNumberAlp = true;
        showHideLayoutItems(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        setFirstAndSecondHint();
        setUserJokers(true);
        setNumberQuestionData(currentQuestionModel.getAnswer());
    }

    /**
     * Every character becomes a cell with no space handling. The digit keys are recreated as 0 to
     * 9 each time, so keys deleted in an earlier number question return.
     */
    private void setNumberQuestionData(String answer) {
        answerListIndex = -1;
        userAnswerCharacterList.clear();
        answerCharacterList = new ArrayList<>();
        keyboardNumberList = getNumberList();

        maxAnswerLetter = answer.length();
        for (int i = 0; i < maxAnswerLetter; i++) {
            String letter = Character.toString(answer.charAt(i));
            answerCharacterList.add(letter);
            userAnswerCharacterList.add("");
        }

        loadUserAnswerAdapter();
        showCustomKeyboard();
    }

    private List<KeyboardModel> getNumberList() {
        List<KeyboardModel> keyboardList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            keyboardList.add(new KeyboardModel(String.valueOf(i)));
        }
        return keyboardList;
    }

    private void setStereoViewListeners() {
        // All four cubes report turns to toPre and toNext, which schedule the delayed answer
        // check.
        stereoView = findViewById(R.id.stereoView);
        stereoView.setiStereoListener(this);

        stereoView2 = findViewById(R.id.stereoView2);
        stereoView2.setiStereoListener(this);

        stereoView3 = findViewById(R.id.stereoView3);
        stereoView3.setiStereoListener(this);

        stereoView4 = findViewById(R.id.stereoView4);
        stereoView4.setiStereoListener(this);
    }

    private void showCubeLayoutItems() {
        showHideLayoutItems(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
        set3DStereoData();

        // The cube help is shown once per user, and the flag is stored so it does not repeat.
        if (!userModel.isShowedCubeInfo()) {
            showInfoHowToUse();
            userModel.setShowedCubeInfo(true);
            storeUserModel();
        }
    }

    /**
     * Converts the dp height to pixels and assigns the same params object to the first two cubes.
     * The second-row cubes keep their own size.
     */
    private void setStereViewMaxHeight(int maxHeight) {
        LinearLayout.LayoutParams mlLayoutParams = (LinearLayout.LayoutParams) stereoView.getLayoutParams();
        mlLayoutParams.height = dpToPx(maxHeight);

        stereoView.setLayoutParams(mlLayoutParams);
        stereoView2.setLayoutParams(mlLayoutParams);

    }

    /**
     * Old faces are removed and each cube is reset before loading. The top pair takes faces from
     * getImageList, and the second row from getImageList2. The second row appears only when
     * answerImageList2 is non-null, with one or two cubes by its size. The top pair is 220 dp high
     * with one row and 200 dp with two.
     */
    private void set3DStereoData() {
        layout_stereoView2.setVisibility(View.GONE);

        stereoView.removeAllViews();
        stereoView.setCurrentScreenDefault();
        stereoView2.removeAllViews();
        stereoView2.setCurrentScreenDefault();
        stereoView3.removeAllViews();
        stereoView3.setCurrentScreenDefault();
        stereoView4.removeAllViews();
        stereoView4.setCurrentScreenDefault();

        setFirstAndSecondHint();
        setUserJokers(false);
        loadImageViewToStereo(stereoView, true);
        loadImageViewToStereo(stereoView2, true);
        setStereViewMaxHeight(220);

        if (currentQuestionModel.getAnswerImageList2() != null) {
            int size = currentQuestionModel.getAnswerImageList2().size();

            layout_stereoView2.setVisibility(View.VISIBLE);
            setStereViewMaxHeight(200);

            if (size == 1) {
                loadImageViewToStereo(stereoView3, false);
                stereoView3.setVisibility(View.VISIBLE);
                stereoView4.setVisibility(View.GONE);
            }

            if (size == 2) {
                loadImageViewToStereo(stereoView3, false);
                stereoView3.setVisibility(View.VISIBLE);
                loadImageViewToStereo(stereoView4, false);
                stereoView4.setVisibility(View.VISIBLE);
            }

        } else {
            stereoView3.setVisibility(View.GONE);
            stereoView4.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one full-size face per image name in list order, so a face index equals its list
     * position. The answer image lists compare against getCurrentScreen using those positions.
     */
    private void loadImageViewToStereo(StereoView stereoView, boolean isTopCubes) {
        List<String> imageArrayList;
        if (isTopCubes)
            imageArrayList = currentQuestionModel.getImageList();
        else
            imageArrayList = currentQuestionModel.getImageList2();
        for (String imageName : imageArrayList) {
            stereoView.addView(getNewImage(getImage(imageName)));
        }
    }

    public Drawable getImage(String imageName) {
        // Resolves a drawable by resource name. getIdentifier returns 0 for an unknown name, and
        // getDrawable then throws Resources.NotFoundException.
        return getResources().getDrawable(getResources().getIdentifier(imageName, "drawable", getPackageName()));
    }

    private ImageView getNewImage(Drawable drawable) {
        ImageView mImageView = new ImageView(this);
        mImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setBackground(drawable);

        return mImageView;
    }

    /**
     * Debounces cube turns: each turn cancels any pending check and schedules a new one for 1300
     * ms later, on the Timer's own thread. So the check runs once the user stops turning.
     */
    private void setStereoViewTimer() {
        cancelTimer();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The field is checked so a task that fires after its timer was replaced still
                // works against the current one.
                if (timer != null) {
                    cancelTimer();
                    checkCurrectImage();
                }
            }
        };
        timer.schedule(timerTask, 1300);
    }

    private void cancelTimer() {
        if (timer != null) {
            // The field is not cleared, and a cancelled Timer cannot schedule again, so
            // setStereoViewTimer always creates a new one.
            timer.cancel();
            timer.purge();
        }
    }

    @Override
    public void toPre(int curScreen) {
        setStereoViewTimer();
    }

    @Override
    public void toNext(int curScreen) {
        setStereoViewTimer();
    }

    /**
     * Turns the first cube that doesn't show its answer image to that image
     */
    private void showPicture() {
        List<Integer> answerImageList1 = currentQuestionModel.getAnswerImageList();
        // Fixes the cubes in a set order: top left, top right, then the second row. One call turns
        // at most one cube.
        if (stereoView.getCurrentScreen() != answerImageList1.get(0))
            stereoView.setItem(answerImageList1.get(0));
        else if (stereoView2.getCurrentScreen() != answerImageList1.get(1))
            stereoView2.setItem(answerImageList1.get(1));
        else if (currentQuestionModel.getAnswerImageList2() != null) {
            List<Integer> answerImageList2 = currentQuestionModel.getAnswerImageList2();
            int size = answerImageList2.size();
            if (stereoView3.getCurrentScreen() != answerImageList2.get(0))
                stereoView3.setItem(answerImageList2.get(0));
            else if (size == 2) {
                if (stereoView4.getCurrentScreen() != answerImageList2.get(1))
                    stereoView4.setItem(answerImageList2.get(1));
                else checkCurrectImage();
            } else {
                // When every cube already shows its answer face, completion is checked directly
                // here.
                checkCurrectImage();
            }
        }
    }

    private void checkCurrectImage() {
        List<Integer> answerImageList1 = currentQuestionModel.getAnswerImageList();
        List<Integer> answerImageList2 = currentQuestionModel.getAnswerImageList2();

        // The level is complete only when the top pair matches answerImageList by index and every
        // shown second-row cube matches answerImageList2. For example, with [2, 0] and no second
        // row, the top cubes must show faces 2 and 0.
        if (stereoView.getCurrentScreen() == answerImageList1.get(0) && stereoView2.getCurrentScreen() == answerImageList1.get(1)) {
            if (answerImageList2 == null)
                showLevelCompletedScreen();
            else if (answerImageList2.size() == 1) {
                if (stereoView3.getCurrentScreen() == answerImageList2.get(0))
                    showLevelCompletedScreen();
            } else if (answerImageList2.size() == 2) {
                if (stereoView3.getCurrentScreen() == answerImageList2.get(0) && stereoView4.getCurrentScreen() == answerImageList2.get(1))
                    showLevelCompletedScreen();
            }

        }
    }

    private void showScratchLayoutItems() {
        // Shows keyboard, scratch frame, scratch hint and info icon. The frame height is 120
        // scaled by the screen height in inches.
        showHideLayoutItems(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        LinearLayout.LayoutParams imageLinearlayoutParams = (LinearLayout.LayoutParams) fl_scratchView.getLayoutParams();
        imageLinearlayoutParams.height = aspetRatioRate(120);
        fl_scratchView.setLayoutParams(imageLinearlayoutParams);

        setUserJokers(true);
        // The scratch data is set up before setTextQuestionData, which builds the keyboard from
        // the same answer.
        setScratchData();
        setTextQuestionData();

        // The scratch help is shown once per user, and the flag is stored.
        if (!userModel.isShowedScratchInfo()) {
            showInfoHowToUse();
            userModel.setShowedScratchInfo(true);
            storeUserModel();
        }
    }

    private void setScratchData() {
        scratch_view_image.setVisibility(View.VISIBLE);
        iv_scratchImage.setBackground(getImage(currentQuestionModel.getImage()));
        tv_scratchHint.setText(currentQuestionModel.getFirstHint());
        // Adds the default 10 to the current limit, which is 0 after setDefaultStateForQuestions
        // has reset the view.
        setScratchMaxPercent(DEFAULT_MAX_SCRATCH);

        scratch_view_image.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onProgress(int percent) {
                // Each progress report moves the circle, may trigger the limit ripple, and hides
                // the info text once scratching has begun.
                mCircleView.setValue(percent);
                setColorCircleView(percent);
                tv_scratch_info.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted(View view) {
            }
        });
    }

    /**
     * Set updated color and circle view properties
     *
     * @param percent current completed scratch
     */
    private void setColorCircleView(int percent) {
        // Only when the scratched percent equals the current limit do the circle text turn accent
        // and the ripple play for one second.
        if (percent == scratch_view_image.getMaxPercent()) {
            mCircleView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            mCircleView.setUnitColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rippleBg_scratch.startRippleAnimation();
                    stopRippleAnimation();
                }
            });
        }
    }

    private void stopRippleAnimation() {
        // Stops both ripples after 1000 ms, whichever one was started, so it serves both the
        // scratch limit and the chip reward.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(rippleBg_scratch!=null)
                        rippleBg_scratch.stopRippleAnimation();
                        if(rippleBg_chip!=null)
                        rippleBg_chip.stopRippleAnimation();
                    }
                });
            }
        }, 1000);
    }

    /**
     * The scratch limit only grows while it is at most 80, so from 10 with a step of 20 it stops
     * at 90.
     * setDefaultStateForQuestions resets it to 0, so the next scratch question starts at 10.
     */
    private void setScratchMaxPercent(int delta) {
        // The delta is added to the current limit. For example, 10 plus a bought 20 gives 30. The
        // circle colours are reset to white and it spins to show the change.
        int maxPercent = scratch_view_image.getMaxPercent();
        if (maxPercent <= 80) {
            scratch_view_image.setMaxPercent(maxPercent + delta);
            setColorCircleView(maxPercent);
            mCircleView.setTextColorAuto(true);
            mCircleView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            mCircleView.setUnitColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            mCircleView.spin();
        }
    }

    private void showSoundLayoutItems() {
        showHideLayoutItems(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        setSoundQuestionData();
    }

    private void setSoundQuestionData() {
        // The play button starts disabled for streamed sounds and is enabled by onPrepared.
        // Bundled files enable it at once.
        iv_soundView.setImageResource(R.drawable.ic_media_play);
        // Without a sound URL the bundled raw file is used; otherwise the stream is prepared in
        // the background, the play button waits for it, and a failure to set it up is only printed.
        iv_soundView.setEnabled(StringUtils.isNullOrEmpty(currentQuestionModel.getSoundUrl()));
        if (StringUtils.isNullOrEmpty(currentQuestionModel.getSoundUrl())) {
            // The question's sound file name is resolved as a raw resource.
            int resID = getResources().getIdentifier(currentQuestionModel.getSoundFile(), "raw", getPackageName());
            soundMediaPlayer = MediaPlayer.create(getApplicationContext(), resID);
        } else {

            // Called on the UI thread, so runOnUiThread runs this block immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String url = currentQuestionModel.getSoundUrl();
                        soundMediaPlayer = new MediaPlayer();
                        soundMediaPlayer.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_MEDIA)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .build()
                        );

                        soundMediaPlayer.setDataSource(url);
                        soundMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                iv_soundView.setEnabled(true);
                            }
                        });
                        soundMediaPlayer.prepareAsync();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        setFirstAndSecondHint();
        setUserJokers(true);
        setTextQuestionData();
    }

    /**
     * Toggles play and pause. The pause icon shows while playing, and the completion listener puts
     * back the play icon when the clip ends.
     */
    private void playSoundQuestion() {
        if (!soundMediaPlayer.isPlaying()) {
            iv_soundView.setImageResource(R.drawable.ic_media_pause);
            soundMediaPlayer.start();
            soundMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    iv_soundView.setImageResource(R.drawable.ic_media_play);
                }
            });
        } else {
            soundMediaPlayer.pause();
            iv_soundView.setImageResource(R.drawable.ic_media_play);
        }
    }

    private void stopPlayingSound() {
        // Stop, release and null, so a second call does nothing and the next question creates a
        // fresh player.
        if (soundMediaPlayer != null) {
            soundMediaPlayer.stop();
            soundMediaPlayer.release();
            soundMediaPlayer = null;
        }
    }

    private void showLevelCompletedScreen() {

        // Only a level not yet DONE earns 15 chips, stored at once. The animation and label update
        // go through runOnUiThread because cube checks arrive from the timer thread. Replays only
        // get the success sound.
        if (currentQuestionModel.getStatus() != QuestionStatus.DONE) {
            userModel.setUserChips(userModel.getUserChips() + 15);
            storeUserModel();
            startMediaSound("sound_chip");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rippleBg_chip.startRippleAnimation();
                    stopRippleAnimation();
                    setUserChipAmount();
                }
            });
        } else
            startMediaSound("sound_success");

        // Hides the scratch overlay so the whole picture shows behind the completed dialog.
        if (currentQuestionModel.getQuestionType() == QuestionType.SCRATCH)
            scratch_view_image.setVisibility(View.GONE);

        // The dialog gets the level number, answer and description. Its result comes back in
        // onActivityResult under REQUEST_CODE_COMPLETED.
        Intent intent = new Intent(getApplicationContext(), DialogLevelCompleted.class);
        intent.putExtra("level", currentQuestionNumber);
        intent.putExtra("answer", currentQuestionModel.getAnswer());
        intent.putExtra("description", currentQuestionModel.getDescription());
        startActivityForResult(intent, REQUEST_CODE_COMPLETED);
    }

    /**
     * Creates a new player for every sound and only when game sounds are on, and releases it when
     * the sound ends.
     */
    private void startMediaSound(String name) {
        if(userModel.isGameSounds()){
            // The name is a raw resource name, such as "sound_hint" or "wrong".
            int resID = getResources().getIdentifier(name, "raw", getPackageName());
            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), resID);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        }
    }

    /**
     * @param requestCode should be REQUEST_CODE_HINT_NEW or REQUEST_CODE_HINT_SHOW
     * @param hintType    int value of the hint type
     */
    private void showNewHintScreen(int requestCode, int hintType) {

        // Letter and digit reveals need at least one empty cell, or a warning is shown instead.
        // Picture hints and new hints go straight to pricing.
        if (requestCode == REQUEST_CODE_HINT_SHOW && (hintType == HintType.LETTER.getIntValue() || hintType == 5)) {
            if (!hasEmptyAnswerCell())
                showToastMessage(getString(R.string.warning_delete_letter));
            else
                showNewHintAlertDialog(hintType, requestCode);
        } else
            showNewHintAlertDialog(hintType, requestCode);
    }

    /**
     * @return true if the user answer still has an empty cell
     */
    private boolean hasEmptyAnswerCell() {
        // Space cells hold " " and do not count as empty, so a fully typed answer with spaces
        // returns false.
        boolean hasEmptyCell = false;
        for (String str : userAnswerCharacterList) {
            if (str.equals("")) {
                hasEmptyCell = true;
                break;
            }
        }
        return hasEmptyCell;
    }

    /**
     * @param hintType    int value of the hint type, decides the chip cost
     * @param requestCode this value should be request code of the called method
     */
    public void showNewHintAlertDialog(int hintType, int requestCode) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_show_hint, null);
        alertDialog.setView(dialogLayout);
        TextView tv_use_chip = dialogLayout.findViewById(R.id.tv_use_chip);

        // Type 5, used for number questions, costs 15. A value not listed keeps the previous
        // hintChipAmount.
        switch (hintType) {
            case 1:
                hintChipAmount = 15;
                break;
            case 2:
                hintChipAmount = 30;
                break;
            case 3:
                hintChipAmount = 30;
                break;
            case 4:
                hintChipAmount = 40;
                break;
            case 5:
                hintChipAmount = 15;
                break;
        }

        if (checkUserChipAmount())
            applyUserSelectedHint(requestCode);
        else {
            showToastMessage(getString(R.string.warning_not_enough_chip));
            tv_use_chip.setEnabled(true);
        }
    }

    /**
     * Charges and stores in one step, so true always means the chips are already gone. For
     * example, 40 chips at price 30 leaves 10 and returns true, while 20 chips at price 30 returns
     * false and changes nothing.
     */
    private boolean checkUserChipAmount() {
        if (userModel.getUserChips() >= hintChipAmount) {
            userModel.setUserChips(userModel.getUserChips() - hintChipAmount);
            storeUserModel();
            return true;
        }
        return false;
    }

    /**
     * A show request reveals a letter or digit, or fixes one cube. A new request buys 20 more
     * scratch percent, or marks the second hint used. Both paths then refresh the chip label, play
     * the hint sound and log the hint type.
     */
    private void applyUserSelectedHint(int requestCode) {

        String type = "";

        if (requestCode == REQUEST_CODE_HINT_SHOW) {
            int currentHintType = getCurrentHintType();
            if (currentHintType == HintType.LETTER.getIntValue() || currentHintType == 5) {
                showHintLetter();
                type = "showLetter";
            } else if (currentHintType == HintType.PICTURE.getIntValue()) {
                showPicture();
                type = "showPicture";
            }

            setUserChipAmount();
            startMediaSound("sound_hint");
            setFirebaseLogEvent(type);

        } else if (requestCode == REQUEST_CODE_HINT_NEW) {
            type = "newHint";
            if (currentQuestionModel.getQuestionType() == QuestionType.SCRATCH) {
                setScratchMaxPercent(20);
                type = "scratch";
            } else {
                // The whole question list is stored so the used flag survives, letting
                // setFirstAndSecondHint show the hint again later.
                currentQuestionModel.setUsedSecondHint(true);
                FBQuestionModel storedQuestionModel = new FBQuestionModel();
                storedQuestionModel.setQuestions(allQuestionList);
                controller.storeAllQuestionList(getApplicationContext(), storedQuestionModel);
                showSecondHint();
            }
            setUserChipAmount();
            startMediaSound("sound_hint");
            setFirebaseLogEvent(type);
        }
    }

    private void setFirebaseLogEvent(String type) {
        // Logs one "usedHint" analytics event with the hint kind as "hintType".
        Bundle bundle = new Bundle();
        bundle.putString("hintType", type);
        FirebaseAnalytics.getInstance(this).logEvent("usedHint", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_COMPLETED && resultCode == RESULT_OK) {

            // Must run before the number changes, since it reads the question that was just
            // finished.
            setDefaultStateForQuestions();
            // DialogLevelCompleted stored the finished level, so the user model is read again.
            setUserChipAmount();
            // The next question is shown either directly, after the interstitial closes, or when
            // no ad is loaded.
            currentQuestionNumber = currentQuestionNumber + 1;
            if (currentQuestionNumber % SHOW_INTERSTITIAL_AD_CIRCLE == 0) {
                showInterstitialAd();
                // The banner is reloaded on the same rounds as the interstitial.
                createAndLoadBannerAd();
            } else
                showNextQuestionScreenLayout();
        }
    }

    private void setDefaultStateForQuestions() {
        // The scratch view is reset only once it has been laid out (width above 0). The limit goes
        // back to 0 so setScratchData can add the default 10.
        if (currentQuestionModel.getQuestionType() == QuestionType.SCRATCH && scratch_view_image.getWidth() > 0) {
            scratch_view_image.reset();
            scratch_view_image.setMaxPercent(0);
        }
        stopPlayingSound();
    }


    private void createAndLoadInterstitialAd() {
        // One interstitial per screen, loaded at creation and reloaded after each close so the
        // next ad round has one ready.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitialAd));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Closing the ad continues to the question whose number was already incremented.
                showNextQuestionScreenLayout();
            }
        });

    }

    private void showInterstitialAd() {
        // Without a loaded ad, the next question is shown at once, so progress never waits for an
        // ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else
            showNextQuestionScreenLayout();
    }

    private void createAndLoadBannerAd() {
        // The banner becomes visible only after it has loaded.
        final AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }

    private void showInfoHowToUse() {
        // Cube questions get the cube text. Every other type gets the scratch text, which is only
        // shown automatically for scratch questions.
        boolean isShowTitle = currentQuestionModel.getQuestionType() == QuestionType.CUBE;
        TapTargetView.showFor(this,
                TapTarget.forView(findViewById(R.id.iv_info_how_to),
                        //Set Info dialog main title
                        getString(isShowTitle ? R.string.msg_cube_images : R.string.msg_scratch_image),
                        //Set Info dialog description
                        getString(isShowTitle ? R.string.msg_cube_description : R.string.msg_scratch_description)
                ).cancelable(true)
                        .drawShadow(true)
                        .textColor(R.color.white)
                        .titleTextDimen(R.dimen.textview_xxlarge_size)
                        .tintTarget(true),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                    }

                    @Override
                    public void onOuterCircleClick(TapTargetView view) {
                        super.onOuterCircleClick(view);
                    }

                    @Override
                    public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                    }
                });
    }

    /**
     * Sets each area's visibility from an argument, in the fixed order the show* methods pass.
     */
    private void showHideLayoutItems(int visibleTextLayout, int visibleRecyclerviewLayout, int visibleImageLayout, int visibleCubeLayout, int visibleScratchView, int visibleScratchHintView, int visibleInfoHowToUseIcon, int visibleSoundView) {
        ll_textView.setVisibility(visibleTextLayout);
        layout_recycler_views.setVisibility(visibleRecyclerviewLayout);
        ll_imageView.setVisibility(visibleImageLayout);
        ll_view_cube.setVisibility(visibleCubeLayout);
        fl_scratchView.setVisibility(visibleScratchView);
        rl_scratchHintView.setVisibility(visibleScratchHintView);
        iv_info_how_to.setVisibility(visibleInfoHowToUseIcon);
        iv_soundView.setVisibility(visibleSoundView);
    }

    private int dpToPx(int dp) {
        // For example, 220 dp at density 2.0 gives 440 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private int aspetRatioRate(int value) {
        // Screen height in pixels divided by dpi gives inches, and that is multiplied by the
        // value. For example, 1920 px at 480 dpi is 4.0, and 120 gives 480 px.
        float heightPixels = getResources().getDisplayMetrics().heightPixels;
        int heightDpi = getResources().getDisplayMetrics().densityDpi;
        return Math.round(heightPixels / heightDpi * value);
    }

    private void storeUserModel() {
        Controller.getInstance().storeUserModel(getApplicationContext(), userModel);
    }

    public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.MyViewHolder> {

        /**
         * The adapter keeps its own copy of the list. Deleted keys stay in it so the grid does not
         * shift.
         */
        private List<KeyboardModel> items = new ArrayList<>();

        public void updateData(List<KeyboardModel> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is picked from isNumberAlp when each holder is created.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(isNumberAlp ? R.layout.listitem_number : R.layout.listitem_letter, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // An invisible key keeps its grid slot and receives no clicks.
            if (items.get(position).isDeleted())
                holder.tv_letter.setVisibility(View.INVISIBLE);
            else {
                holder.tv_letter.setText(items.get(position).getLetter());
                holder.tv_letter.setVisibility(View.VISIBLE);

                holder.tv_letter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A key fills a cell only while an empty cell remains and the cursor is
                        // short of the last cell. For example, with "AB C", pressing A then B
                        // fills cells 0 and 1; the cursor then sits before space 2 and jumps onto
                        // it, so the next key fills cell 3.
                        if (hasEmptyAnswerCell() && answerListIndex < maxAnswerLetter - 1) {
                            findEmptyLetterIndex();
                            // getAdapterPosition gives the key the holder currently shows, even
                            // after refreshes.
                            userAnswerCharacterList.set(answerListIndex + 1, items.get(holder.getAdapterPosition()).getLetter());
                            ++answerListIndex;
                            adapterUserAnswer.notifyItemChanged(answerListIndex);
                            startMediaSound("btn_letter");

                            // Only the last space, recorded in textSpaceIndex, is skipped here.
                            // Earlier spaces hold " " and are skipped by findEmptyLetterIndex.
                            if (!isNumberAlp && ((answerListIndex + 1) == textSpaceIndex)) {
                                ++answerListIndex;
                            }

                            checkUserAnswer();
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Find first empty item for user answer list
         */
        private void findEmptyLetterIndex() {
            boolean isFound = false;
            while (!isFound) {
                if (userAnswerCharacterList.get(answerListIndex + 1).equals(""))
                    isFound = true;
                else ++answerListIndex;
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_letter;

            public MyViewHolder(View view) {
                super(view);
                tv_letter = view.findViewById(R.id.tv_letter);
            }
        }
    }

    /**
     * Reads the shared typed list directly with no copy, so every change must be followed by a
     * notify call on this adapter.
     */
    public class UserAnswerAdapter extends RecyclerView.Adapter<UserAnswerAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_answer, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            String itemText = userAnswerCharacterList.get(position);

            // Filled cells show plain text with no frame, and empty cells show a grey frame. A
            // space cell has the text " " and no frame, so it appears as a gap.
            if (!itemText.equals("")) {
                holder.tv_answer.setText(itemText);
                holder.tv_answer.setBackgroundResource(0);
            } else {
                holder.tv_answer.setText("");
                holder.tv_answer.setBackgroundResource(R.drawable.frame_bg_grey);
            }

        }

        @Override
        public int getItemCount() {
            return userAnswerCharacterList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_answer;

            public MyViewHolder(View view) {
                super(view);
                tv_answer = view.findViewById(R.id.tv_answer);
            }
        }
    }

}
