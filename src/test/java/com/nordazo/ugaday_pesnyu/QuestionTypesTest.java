/*
 * Covers the question types that differ from plain letter entry, each set up by storing level 1
 * with a JSON override: turning cubes, a scratch card with a reveal limit, a song with a play
 * button, a number answer and a picture from a URL. Touch input is built as MotionEvents
 * dispatched straight to the custom views. Some work runs off the main looper, on the cube check's
 * timer thread or on Volley's network threads, so those tests sleep in real time and call idle()
 * in a loop until the result reaches the UI or a deadline passes.
 */
package com.nordazo.ugaday_pesnyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.nordazo.ugaday_pesnyu.activity.QuestionActivity;
import com.nordazo.ugaday_pesnyu.controller.Controller;
import com.nordazo.ugaday_pesnyu.customview.ScratchView;
import com.nordazo.ugaday_pesnyu.customview.StereoView;
import com.nordazo.ugaday_pesnyu.dialog.DialogLevelCompleted;
import com.skyfishjy.library.RippleBackground;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class QuestionTypesTest extends GameTest {

    /**
     * Two cubes over three pictures; answerImageList holds the face each cube must show, in cube
     * order: the first cube reaches face 2 after two upward swipes, the second face 1 after one.
     */
    private static final String CUBE = "{questionType: 'CUBE', imageList: ['file_1', 'file_2', 'file_3'], answerImageList: [2, 1]}";

    /**
     * Both events share one down time; the finger rises 130 px, from y 150 to y 20, in 100 ms at x
     * 50.
     */
    private static void swipeUp(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 20, 0));
    }

    /**
     * Drags a finger row by row over the whole view.
     */
    private static void scratchAll(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A 20 by 20 grid of MOVE events, each step a twentieth of the size; on a view of zero
        // width or height no moves are sent, so nothing is scratched.
        for (float y = 0; y < view.getHeight(); y += view.getHeight() / 20f)
            for (float x = 0; x < view.getWidth(); x += view.getWidth() / 20f)
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Waits, in real time since the cubes' check runs on a timer thread, for the level-completed
     * screen.
     */
    private static boolean completedStartedWithin(QuestionActivity question, long millis) throws InterruptedException {
        // Polls every 50 ms until millis have passed, about millis / 50 rounds, with idle()
        // running what the timer posted to the main looper; peekNextStartedActivity leaves the
        // intent queued, so later checks still see it.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            idle();
            Intent started = shadowOf(question).peekNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(DialogLevelCompleted.class.getName()))
                return true;
        }
        // False once the deadline passes without the dialog, which the negative check relies on.
        return false;
    }

    @Test
    public void aCubeQuestionIsSolvedOnlyWhenEveryCubeShowsItsAnswerFace() throws Exception {
        storeQuestion(1, CUBE);
        QuestionActivity question = openQuestion(launch().get(), 1);
        StereoView first = question.findViewById(R.id.stereoView), second = question.findViewById(R.id.stereoView2);
        // Opening a cube question stores that its info was shown.
        assertTrue(Controller.getInstance().getStoredUserModel(RuntimeEnvironment.getApplication()).isShowedCubeInfo());

        // Two swipes put the first cube on its answer face 2, but the second cube is still wrong,
        // so 1.5 s must pass with no completion.
        swipeUp(first);
        swipeUp(first);
        assertEquals(2, first.getCurrentScreen());
        assertFalse(completedStartedWithin(question, 1500));

        // Time of the last right turn, to measure the delay before completion.
        long lastTurn = System.currentTimeMillis();
        swipeUp(second);
        // Nothing starts at once after the last turn: the check runs later on the timer.
        assertNull(shadowOf(question).peekNextStartedActivity());
        assertTrue(completedStartedWithin(question, 5000));
        // Completion comes at least 1.3 s after the turn, and within 5 s.
        assertTrue(System.currentTimeMillis() - lastTurn >= 1300);
        // The usual 15-chip reward on top of 50.
        assertEquals("65", text(question, R.id.tv_chip_amount));
    }

    @Test
    public void showPictureTurnsACubeToItsAnswerFaceFor40Chips() throws Exception {
        storeQuestion(1, CUBE);
        QuestionActivity question = openQuestion(launch().get(), 1);
        assertEquals("Показать картинку", text(question, R.id.tv_joker_show_title));

        // The joker costs 40 chips, 50 - 40 = 10, and turns the first cube straight to its answer
        // face 2.
        click(question, R.id.tv_joker_show_title);

        assertEquals("10", text(question, R.id.tv_chip_amount));
        assertEquals(2, ((StereoView) question.findViewById(R.id.stereoView)).getCurrentScreen());
    }

    @Test
    public void theScratchShareStopsAtItsLimitAndMoreScratchRaisesIt() throws Exception {
        storeQuestion(1, "{questionType: 'SCRATCH'}");
        QuestionActivity question = openQuestion(launch().get(), 1);
        ScratchView scratch = question.findViewById(R.id.scratch_view_image);
        RippleBackground limitReached = question.findViewById(R.id.rippleBg_scratch);
        assertTrue(Controller.getInstance().getStoredUserModel(RuntimeEnvironment.getApplication()).isShowedScratchInfo());
        // At first only 10 percent of the picture may be scratched off.
        assertEquals(10, scratch.getMaxPercent());

        // Scratching everything stops at the limit and starts the ripple as a signal, which ends
        // within a second.
        scratchAll(scratch);
        assertTrue(limitReached.isRippleAnimationRunning());
        idleFor(1000);
        assertFalse(limitReached.isRippleAnimationRunning());

        // The new joker costs 30 chips, 50 - 30 = 20, and raises the limit from 10 to 30 percent.
        click(question, R.id.tv_joker_new_title);
        assertEquals("20", text(question, R.id.tv_chip_amount));
        assertEquals(30, scratch.getMaxPercent());
        // A full scratch hits the raised limit and starts the ripple again.
        scratchAll(scratch);
        assertTrue(limitReached.isRippleAnimationRunning());
    }

    @Test
    public void theSoundButtonSwitchesBetweenPlayAndPause() throws Exception {
        storeQuestion(1, "{questionType: 'SOUND', soundFile: 'file_1'}");
        QuestionActivity question = openQuestion(launch().get(), 1);
        ImageView sound = question.findViewById(R.id.iv_soundView);
        assertEquals(View.VISIBLE, sound.getVisibility());
        // Starts showing play; each click toggles between the pause and play drawables.
        assertEquals(R.drawable.ic_media_play, shadowOf(sound.getDrawable()).getCreatedFromResId());

        sound.performClick();
        assertEquals(R.drawable.ic_media_pause, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals(R.drawable.ic_media_play, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void solvingASoundQuestionStopsAndReleasesItsSong() throws Exception {
        // Songs report 60 s length and no preparation delay, so the song is still playing when the
        // answer is typed.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer's shadow in creation order; the first here is the song, started
        // by the click before any key is typed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        storeQuestion(1, "{questionType: 'SOUND', soundFile: 'file_1'}");
        QuestionActivity question = openQuestion(launch().get(), 1);
        click(question, R.id.iv_soundView);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Solving must stop the song and release it, leaving it at END.
        type(question, "UNO");

        completedScreen(question);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void aSoundFromAUrlIsPreparedWithoutHoldingTheScreenAndPlaysOnceReady() throws Exception {
        // A 200 ms clip that takes 3 s to prepare.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 3000));
        storeQuestion(1, "{questionType: 'SOUND', soundUrl: 'http://localhost/clip.mp3'}");
        // Opening must take less than the 3 s of preparation, so preparation cannot hold up the
        // screen.
        long start = SystemClock.uptimeMillis();
        QuestionActivity question = openQuestion(launch().get(), 1);
        ImageView sound = question.findViewById(R.id.iv_soundView);
        assertTrue(SystemClock.uptimeMillis() - start < 3000);

        // A tap while still preparing leaves the play icon in place.
        tap(sound, sound.getWidth() / 2f, sound.getHeight() / 2f);
        assertEquals(R.drawable.ic_media_play, shadowOf(sound.getDrawable()).getCreatedFromResId());
        // Once 3 s pass preparation is done, and a tap starts playing, showing pause.
        idleFor(3000);
        tap(sound, sound.getWidth() / 2f, sound.getHeight() / 2f);
        assertEquals(R.drawable.ic_media_pause, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aNumberQuestionIsSolvedWithTheDigitKeys() throws Exception {
        // A number answer, entered with digit keys instead of letters.
        storeQuestion(1, "{questionType: 'NUMBER', answer: '1987'}");
        QuestionActivity question = openQuestion(launch().get(), 1);
        // The joker titles speak of digits for this type.
        assertEquals("Открыть цифру", text(question, R.id.tv_joker_show_title));
        assertEquals("Убрать цифру", text(question, R.id.tv_joker_new_title));

        type(question, "1987");

        // Paid like a letter answer: 50 + 15 = 65.
        assertEquals("65", text(question, R.id.tv_chip_amount));
        assertEquals("1987", completedScreen(question).getIntent().getStringExtra("answer"));
    }

    @Test
    public void anImageQuestionWithAUrlShowsItInTheNetworkImageView() throws Exception {
        // The picture is read from the source tree by a path relative to the working directory, so
        // the test must run from the module folder.
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/file_2.png"));
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cover.png", exchange -> {
            // Answers 200 with the exact byte length before writing the body.
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        try {
            // The URL uses the port the server was given.
            storeQuestion(1, "{imageUrl: 'http://localhost:" + server.getAddress().getPort() + "/cover.png'}");
            QuestionActivity question = openQuestion(launch().get(), 1);
            NetworkImageView network = question.findViewById(R.id.networkimageview_question);
            // A URL picture goes to the NetworkImageView and hides the plain ImageView.
            assertEquals(View.VISIBLE, network.getVisibility());
            assertEquals(View.GONE, question.findViewById(R.id.iv_imageQuestion).getVisibility());

            // Volley loads on its own threads; up to 100 rounds of 50 ms, about 5 s, with idle()
            // letting its main-thread delivery run.
            for (int wait = 0; wait < 100 && network.getDrawable() == null; wait++) {
                Thread.sleep(50);
                idle();
            }
            // A drawable with a real width proves the served bytes were decoded and set.
            assertEquals(96, network.getDrawable().getIntrinsicWidth());
        } finally {
            // Stops at once, with no delay, even when an assertion fails.
            server.stop(0);
        }
    }
}
