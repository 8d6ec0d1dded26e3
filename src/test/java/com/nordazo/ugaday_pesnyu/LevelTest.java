/*
 * Drives whole levels through the real activities under Robolectric: the level grid in
 * MainActivity opens a QuestionActivity, typed letters fill the answer cells, and a right answer
 * starts DialogLevelCompleted, pays chips and stores progress. Each test checks the screen and
 * also the state saved through the Controller singleton, either by reading it directly or by
 * launching MainActivity again. Question data is changed per test with storeQuestion before
 * launch, so a level's answer or status can be set without playing the earlier levels.
 */
package com.nordazo.ugaday_pesnyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.nordazo.ugaday_pesnyu.activity.MainActivity;
import com.nordazo.ugaday_pesnyu.activity.QuestionActivity;
import com.nordazo.ugaday_pesnyu.controller.Controller;
import com.nordazo.ugaday_pesnyu.dialog.DialogLevelCompleted;
import com.nordazo.ugaday_pesnyu.enums.QuestionStatus;
import com.nordazo.ugaday_pesnyu.models.QuestionModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class LevelTest extends GameTest {

    /**
     * Reads the list as saved, not as shown, so the asserts prove what was persisted; index 0 is
     * level 1.
     */
    private static List<QuestionModel> storedQuestions() {
        return Controller.getInstance().getStoredAllQuestionList(RuntimeEnvironment.getApplication());
    }

    @Test
    public void solvingALevelRewardsStoresProgressAndNextShowsTheNextQuestion() throws Exception {
        // Level 1 starts unlocked with a balance of 50 chips.
        QuestionActivity question = openQuestion(launch().get(), 1);
        assertEquals("Уровень 1", text(question, R.id.tv_title_toolbar));
        assertEquals("50", text(question, R.id.tv_chip_amount));

        // No confirm key is pressed: filling the last cell with the right letters completes the
        // level.
        type(question, "UNO");

        // Solving pays 15 chips, 50 + 15 = 65.
        assertEquals("65", text(question, R.id.tv_chip_amount));
        DialogLevelCompleted completed = completedScreen(question);
        // The dialog shows the answer in lower case, though it was typed in capitals.
        assertEquals("uno", text(completed, R.id.title_currectAnswer));
        assertEquals("Little Big - Uno", text(completed, R.id.tv_description));
        // Close stays hidden while a next level exists; compare the level 66 test, where close is
        // the button offered.
        assertEquals(View.GONE, completed.findViewById(R.id.tv_close).getVisibility());
        // Solving marks level 1 DONE, unlocks level 2 by making it NEXT, and sets the finished
        // level to 1.
        assertEquals(QuestionStatus.DONE, storedQuestions().get(0).getStatus());
        assertEquals(QuestionStatus.NEXT, storedQuestions().get(1).getStatus());
        assertEquals(1, Controller.getInstance().getStoredUserModel(completed).getFinishedLevel());

        // Back is swallowed by the dialog; only the next-level button finishes it, with RESULT_OK.
        completed.onBackPressed();
        assertFalse(completed.isFinishing());
        click(completed, R.id.tv_next_level);
        assertTrue(completed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(completed).getResultCode());

        // Robolectric does not route the finished dialog's result back by itself, so it is
        // delivered by hand, and idle() runs the resulting UI work before level 2 is checked.
        shadowOf(question).receiveResult(completed.getIntent(), Activity.RESULT_OK, null);
        idle();
        assertEquals("Уровень 2", text(question, R.id.tv_title_toolbar));
        // Nine empty cells, one per letter of level 2's answer.
        assertEquals("_________", answerCells(question));
    }

    @Test
    public void nextAfterTheThirdLevelShowsTheFourthOnceTheInterstitialCloses() throws Exception {
        // Marking level 3 NEXT unlocks it without playing levels 1 and 2.
        storeQuestion(3, "{status: 'NEXT'}");
        // With ads served an interstitial is shown after the third level, and the fourth level is
        // expected once it closes.
        MobileAds.setAdsServedForTest(true);
        QuestionActivity question = openQuestion(launch().get(), 3);
        type(question, "МОСКВА");

        next(question);

        assertEquals("Уровень 4", text(question, R.id.tv_title_toolbar));
    }

    @Test
    public void aFullWrongAnswerLeavesTheLevelOpenAndDeleteClearsTheLastCell() throws Exception {
        QuestionActivity question = openQuestion(launch().get(), 1);
        // Two of the three cells are filled; the empty third shows as an underscore.
        type(question, "NU");
        assertEquals("NU_", answerCells(question));
        // Delete clears only the last filled cell.
        click(question, R.id.tv_deleteLetter);
        assertEquals("N__", answerCells(question));

        // Filling the last cell with a wrong letter gives a full but wrong answer.
        type(question, "UO");

        assertEquals("NUO", answerCells(question));
        // No dialog started, no chips paid and level 1 still NEXT: a full wrong answer changes
        // nothing stored.
        assertNull(shadowOf(question).getNextStartedActivity());
        assertEquals("50", text(question, R.id.tv_chip_amount));
        assertEquals(QuestionStatus.NEXT, storedQuestions().get(0).getStatus());
    }

    @Test
    public void eachKeySoundIsReleasedOnceItEnds() throws Exception {
        // The create listener records a shadow for every MediaPlayer made, so each key sound can
        // be counted.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        QuestionActivity question = openQuestion(launch().get(), 1);

        type(question, "NU");
        // 300 ms of simulated time lets both short key sounds finish.
        idleFor(300);

        // One player per key press, and each must be at END, the state after release().
        assertEquals(2, players.size());
        for (ShadowMediaPlayer player : players)
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void answerCellsSkipTheSpaceOfATwoWordAnswer() throws Exception {
        // Gives level 1 a two-word answer.
        storeQuestion(1, "{answer: 'ab cd'}");
        QuestionActivity question = openQuestion(launch().get(), 1);
        // The space shows as a fixed gap, not a cell: four cells in two groups.
        assertEquals("__ __", answerCells(question));

        // The third letter skips the gap into the second word.
        type(question, "ABC");
        assertEquals("AB C_", answerCells(question));
        // Two deletes remove C, then B, stepping back over the gap without removing it.
        click(question, R.id.tv_deleteLetter);
        click(question, R.id.tv_deleteLetter);
        assertEquals("A_ __", answerCells(question));
    }

    @Test
    public void deletingBackPastAnEarlierSpaceKeepsItAndTheAnswerCanStillBeSolved() throws Exception {
        // Three words, so deletion has two gaps to step back over.
        storeQuestion(1, "{answer: 'ab cd ef'}");
        QuestionActivity question = openQuestion(launch().get(), 1);
        type(question, "ABCD");
        // Four deletes undo the four letters, crossing the first gap back to the start.
        for (int i = 0; i < 4; i++)
            click(question, R.id.tv_deleteLetter);
        assertEquals("__ __ __", answerCells(question));

        // After that round trip the full answer still completes the level, and the dialog gets the
        // answer with its spaces, in lower case.
        type(question, "ABCDEF");

        assertEquals("ab cd ef", completedScreen(question).getIntent().getStringExtra("answer"));
    }

    @Test
    public void theGridShowsTheSolvedLevelDoneAndReplayingItGivesNoChips() throws Exception {
        // Keeps the controller so the grid can be paused and resumed later.
        ActivityController<MainActivity> main = launch();
        QuestionActivity question = openQuestion(main.get(), 1);
        type(question, "UNO");
        completedScreen(question);
        // Pausing and resuming MainActivity lets the grid show the stored statuses.
        main.pause().resume();
        idle();
        RecyclerView levels = main.get().findViewById(R.id.recycler_view_levels);
        // Expected icons by position: level 1 done, level 2 playable as NEXT, level 3 still
        // locked.
        int[] icons = {R.drawable.ic_done, R.drawable.ic_play, R.drawable.ic_lock};
        for (int position = 0; position < icons.length; position++) {
            View cell = levels.findViewHolderForAdapterPosition(position).itemView;
            // Titles are two digits; "0" plus the number works only because positions 0 to 2 are
            // checked.
            assertEquals("0" + (position + 1), ((TextView) cell.findViewById(R.id.tv_level_title)).getText().toString());
            assertEquals(icons[position], shadowOf(((ImageView) cell.findViewById(R.id.iv_level_icon)).getDrawable()).getCreatedFromResId());
        }

        QuestionActivity replay = openQuestion(main.get(), 1);
        type(replay, "UNO");

        // Still 65: a level already DONE pays no second reward and stays DONE.
        assertEquals("65", text(replay, R.id.tv_chip_amount));
        assertEquals(QuestionStatus.DONE, storedQuestions().get(0).getStatus());
    }

    @Test
    public void theLastLevelOnlyClosesBackToARefreshedLevelGrid() throws Exception {
        // Making the last level NEXT lets it be opened directly.
        storeQuestion(66, "{status: 'NEXT'}");
        ActivityController<MainActivity> main = launch();
        QuestionActivity question = openQuestion(main.get(), 66);
        type(question, "ЗАБЕРИ");

        DialogLevelCompleted completed = completedScreen(question);
        // The last level has no next level, so only close is offered.
        assertEquals(View.GONE, completed.findViewById(R.id.tv_next_level).getVisibility());
        assertEquals(View.VISIBLE, completed.findViewById(R.id.tv_close).getVisibility());
        click(completed, R.id.tv_close);
        // Close starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the screens above
        // it in the task.
        Intent mainIntent = shadowOf(completed).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue((mainIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The grid behind still shows the old count until it is resumed.
        assertEquals("0 / 66", text(main.get(), R.id.tv_level_info));
        main.pause().resume();
        idle();
        // After the resume the count reflects the solved last level.
        assertEquals("66 / 66", text(main.get(), R.id.tv_level_info));
    }

    @Test
    public void aLockedLevelOpensNothing() throws Exception {
        // Level 2 is locked on a fresh start, so openQuestion gives null instead of an activity.
        assertNull(openQuestion(launch().get(), 2));
    }

    @Test
    public void progressIsReadBackByANewLaunch() throws Exception {
        QuestionActivity question = openQuestion(launch().get(), 1);
        type(question, "UNO");
        completedScreen(question);

        // A second launch starts from the stored data, so both the count and the 65-chip balance
        // on level 2 prove persistence.
        MainActivity relaunched = launch().get();
        assertEquals("1 / 66", text(relaunched, R.id.tv_level_info));
        QuestionActivity second = openQuestion(relaunched, 2);
        assertEquals("65", text(second, R.id.tv_chip_amount));
    }
}
