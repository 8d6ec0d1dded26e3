/*
 * Base for Robolectric tests that play the app the way a user does. Helpers launch the main
 * screen, tap level cells, press keyboard keys and open the level-completed screen, and the tests
 * read results from views and toasts. Robolectric only records the activities a screen starts, so
 * the helpers take each recorded intent and build that activity themselves. After most steps the
 * main looper is advanced 50 ms so that posted work and fragment transactions run. Two helpers
 * seed the encrypted preferences through Controller before launch. Before each test every sound
 * gets a fixed length, and after each test the billing and ads test hooks are reset.
 */
package com.nordazo.ugaday_pesnyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordazo.ugaday_pesnyu.activity.MainActivity;
import com.nordazo.ugaday_pesnyu.activity.QuestionActivity;
import com.nordazo.ugaday_pesnyu.controller.Controller;
import com.nordazo.ugaday_pesnyu.dialog.DialogLevelCompleted;
import com.nordazo.ugaday_pesnyu.models.FBQuestionModel;
import com.nordazo.ugaday_pesnyu.models.MockDataModel;
import com.nordazo.ugaday_pesnyu.models.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Drives the app as a user would: launched from the manifest's launcher intent, with taps on its
 * views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    @Before
    public void playSounds() {
        // Every media source reports a length of 200 ms and no preparation delay, so a question's
        // sound can be prepared and played without real media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void emptyStandIns() {
        BillingClient.clearTestStore();
        MobileAds.setAdsServedForTest(false);
    }

    /**
     * Starts the activity that the launcher intent resolves to.
     */
    @SuppressWarnings("unchecked")
    protected static ActivityController<MainActivity> launch() throws Exception {
        // The launcher activity is read from the manifest instead of being named here, and the
        // cast below expects it to be MainActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, which leaves the first
        // fragment transaction queued; the idle() call then runs it.
        ActivityController<MainActivity> main = (ActivityController<MainActivity>) Robolectric.buildActivity(launcher, intent).setup();
        idle();
        return main;
    }

    protected static void idle() {
        // Runs the main loop for 50 ms of simulated time, which executes posted work and any delay
        // shorter than that.
        idleFor(50);
    }

    protected static void idleFor(long millis) {
        // Moves the clock of the paused main looper forward and runs every task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view and lets the screen answer.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * A single tap, far enough after the last one not to make a double tap.
     */
    protected static void tap(View view, float x, float y) {
        // With a double-tap listener, GestureDetector reads a second tap that comes soon after the
        // first as a double tap and never reports onSingleTapUp. The 500 ms wait keeps taps apart.
        idleFor(500);
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time and one point, 20 ms apart, so the up lands inside the
        // tap region with no move between them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Taps the level cell of a question number and returns the screen it opened, or null.
     */
    protected static QuestionActivity openQuestion(MainActivity main, int number) {
        RecyclerView levels = main.findViewById(R.id.recycler_view_levels);
        // A cell has a view holder only once it is laid out, so scrolling and idling first makes
        // findViewHolderForAdapterPosition return non-null.
        levels.scrollToPosition(number - 1);
        idle();
        View cell = levels.findViewHolderForAdapterPosition(number - 1).itemView;
        // Cell coordinates are relative to the RecyclerView, the same frame findChildViewUnder
        // checks, so the tap lands on the cell's centre.
        tap(levels, cell.getX() + cell.getWidth() / 2f, cell.getY() + cell.getHeight() / 2f);
        Intent started = shadowOf(main).getNextStartedActivity();
        // When the tap starts no activity, this returns null instead of failing, and the caller
        // decides.
        if (started == null)
            return null;
        assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, started).setup().get();
        idle();
        return question;
    }

    /**
     * Opens the level-completed screen that the question screen started.
     */
    protected static DialogLevelCompleted completedScreen(QuestionActivity question) {
        // The question screen starts this dialog for a result, so the intent is read from the
        // for-result queue and not from getNextStartedActivity.
        Intent intent = shadowOf(question).getNextStartedActivityForResult().intent;
        assertEquals(DialogLevelCompleted.class.getName(), intent.getComponent().getClassName());
        DialogLevelCompleted completed = Robolectric.buildActivity(DialogLevelCompleted.class, intent).setup().get();
        idle();
        return completed;
    }

    /**
     * Taps "next" on the level-completed screen and hands its result back to the question screen.
     */
    protected static void next(QuestionActivity question) {
        DialogLevelCompleted completed = completedScreen(question);
        click(completed, R.id.tv_next_level);
        // The dialog's own intent matches the request the question screen started, so that
        // screen's onActivityResult runs with the dialog's result code and no data intent.
        shadowOf(question).receiveResult(completed.getIntent(), shadowOf(completed).getResultCode(), null);
        idle();
    }

    /**
     * Presses the keyboard keys that show the given letters.
     */
    protected static void type(QuestionActivity question, String letters) {
        RecyclerView keyboard = question.findViewById(R.id.recyclerview_letters);
        for (char letter : letters.toCharArray()) {
            View key = null;
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                TextView child = (TextView) keyboard.getChildAt(i);
                // Only visible, laid-out keys count, so keys hidden by the delete joker are
                // skipped. When several keys match, the last one wins. When a letter has no key,
                // key stays null and the test fails at performClick.
                if (child.getVisibility() == View.VISIBLE && child.getText().toString().equals(String.valueOf(letter)))
                    key = child;
            }
            key.performClick();
            idle();
        }
    }

    protected static String answerCells(QuestionActivity question) {
        RecyclerView answer = question.findViewById(R.id.recyclerview_answer);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < answer.getChildCount(); i++) {
            CharSequence cell = ((TextView) answer.getChildAt(i)).getText();
            // Empty cells are written as '_', so a three-cell answer with only the middle cell
            // filled reads _N_.
            cells.append(cell.length() == 0 ? "_" : cell);
        }
        return cells.toString();
    }

    /**
     * Stores, through the app's own Controller, the bundled questions with the fields of one
     * question replaced by those of the JSON given.
     */
    protected static void storeQuestion(int number, String json) {
        Gson gson = new Gson();
        // Turns the bundled list into Gson's JSON tree so that single fields can be overwritten by
        // name.
        JsonObject all = gson.toJsonTree(MockDataModel.getAllQuestionList()).getAsJsonObject();
        JsonObject question = all.getAsJsonArray("questions").get(number - 1).getAsJsonObject();
        // Each field in the given JSON replaces or adds that key, and fields it does not name keep
        // their bundled values. parseString is lenient, so the tests may use unquoted names and
        // single quotes.
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(field -> question.add(field.getKey(), field.getValue()));
        // Stored through Controller, so the app reads it as it reads its own saves; the in-memory
        // list is replaced too.
        Controller.getInstance().storeAllQuestionList(RuntimeEnvironment.getApplication(), gson.fromJson(all, FBQuestionModel.class));
    }

    protected static void storeChips(int chips) {
        // Every other user field keeps its UserModel default.
        UserModel userModel = new UserModel();
        userModel.setUserChips(chips);
        Controller.getInstance().storeUserModel(RuntimeEnvironment.getApplication(), userModel);
    }
}
