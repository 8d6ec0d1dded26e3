/*
 * Tests the question screen's jokers on question 1, whose answer is UNO, starting from the default
 * 50 chips shown in the chip counter. They cover revealing a letter, deleting a key, and the
 * second hint offered in the delete joker's place on a text question. Each test checks both the
 * charge and what changed on screen, and a refused joker must charge nothing.
 */
package com.nordazo.ugaday_pesnyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordazo.ugaday_pesnyu.activity.MainActivity;
import com.nordazo.ugaday_pesnyu.activity.QuestionActivity;
import com.nordazo.ugaday_pesnyu.controller.Controller;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JokerTest extends GameTest {

    /**
     * The letters of the keys shown, in keyboard order.
     */
    private static String shownKeys(QuestionActivity question) {
        // Only visible, laid-out keys are read, so a key hidden by the delete joker drops out.
        RecyclerView keyboard = question.findViewById(R.id.recyclerview_letters);
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            TextView key = (TextView) keyboard.getChildAt(i);
            if (key.getVisibility() == View.VISIBLE)
                keys.append(key.getText());
        }
        return keys.toString();
    }

    @Test
    public void showLetterFillsOneEmptyCellWithItsLetterFor15Chips() throws Exception {
        QuestionActivity question = openQuestion(launch().get(), 1);
        assertEquals("Открыть букву", text(question, R.id.tv_joker_show_title));

        click(question, R.id.tv_joker_show_title);

        assertEquals("35", text(question, R.id.tv_chip_amount));
        String cells = answerCells(question);
        // The joker costs 50 - 15 = 35 chips, and the revealed letter must sit in its own cell of
        // U N O while the other two cells stay empty.
        assertTrue(cells, cells.matches("U__|_N_|__O"));
    }

    @Test
    public void showLetterWithEveryCellFilledIsRefusedWithoutCharge() throws Exception {
        QuestionActivity question = openQuestion(launch().get(), 1);
        // All three cells are filled in a wrong order, NUO, so the question stays unsolved and no
        // cell is empty.
        type(question, "NUO");

        click(question, R.id.tv_joker_show_title);

        assertEquals("Сначала сотри букву", ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(question, R.id.tv_chip_amount));
        assertEquals("NUO", answerCells(question));
    }

    @Test
    public void deleteLetterHidesAKeyOutsideTheAnswerFor10Chips() throws Exception {
        QuestionActivity question = openQuestion(launch().get(), 1);
        assertEquals("Убрать букву", text(question, R.id.tv_joker_new_title));

        click(question, R.id.tv_joker_new_title);

        // The charge is 50 - 10 = 40 chips.
        assertEquals("40", text(question, R.id.tv_chip_amount));
        String keys = shownKeys(question);
        // One of the 16 keys is hidden, and the answer's letters U, N and O stay.
        assertEquals(15, keys.length());
        assertTrue(keys, keys.contains("U") && keys.contains("N") && keys.contains("O"));
    }

    @Test
    public void tooFewChipsChangeNothing() throws Exception {
        // 9 chips is below both prices, 10 and 15.
        storeChips(9);
        QuestionActivity question = openQuestion(launch().get(), 1);

        // Both jokers are tried; the toast checked below is the latest one, from the second tap.
        click(question, R.id.tv_joker_show_title);
        click(question, R.id.tv_joker_new_title);

        assertEquals("Не хватает фишек", ShadowToast.getTextOfLatestToast());
        assertEquals("9", text(question, R.id.tv_chip_amount));
        assertEquals("___", answerCells(question));
        assertEquals(16, shownKeys(question).length());
    }

    @Test
    public void aSecondHintBoughtOnceStaysShownAndIsNotSoldTwice() throws Exception {
        // Makes question 1 a TEXT question with a second hint, so the delete joker's title becomes
        // the hint offer.
        storeQuestion(1, "{questionType: 'TEXT', secondHint: 'Little Big'}");
        MainActivity main = launch().get();
        QuestionActivity question = openQuestion(main, 1);
        assertEquals("Новая подсказка", text(question, R.id.tv_joker_new_title));
        assertEquals(View.GONE, question.findViewById(R.id.tv_secondHint).getVisibility());

        click(question, R.id.tv_joker_new_title);
        // The hint costs 30 chips: 50 - 30 = 20.
        assertEquals("20", text(question, R.id.tv_chip_amount));
        assertEquals("Little Big", text(question, R.id.tv_secondHint));

        // The screen is closed and a new one is built from the question data, so the shown hint
        // cannot come from the old screen.
        question.finish();
        QuestionActivity again = openQuestion(main, 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_secondHint).getVisibility());
        click(again, R.id.tv_joker_new_title);
        assertEquals("Эта подсказка уже использована", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(again, R.id.tv_chip_amount));
    }

    @Test
    public void aJokerOnTheNextQuestionKeepsTheFinishedLevel() throws Exception {
        QuestionActivity question = openQuestion(launch().get(), 1);
        type(question, "UNO");
        next(question);

        // The same screen, which now holds the next question after the result came back.
        click(question, R.id.tv_joker_new_title);

        assertEquals("55", text(question, R.id.tv_chip_amount));
        // Read back from the encrypted store rather than the screen, so this checks what was
        // saved.
        assertEquals(1, Controller.getInstance().getStoredUserModel(RuntimeEnvironment.getApplication()).getFinishedLevel());
    }
}
