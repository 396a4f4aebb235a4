/*
 * Plays the Artical test through StartQuiz on Robolectric's paused main looper, so timer ticks and
 * delayed moves run only when wait advances the clock. StartQuiz's static correct and wrong
 * counters outlive each screen, so they are reset before every test. The helpers find the right
 * button, or a wrong one, by comparing its text with the trimmed answer. They read a background
 * back to its drawable id to see the green or red marks.
 */
package com.weldano.LearnEnglishGrammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public class QuizTest extends ScreenTest {

    @Before
    public void resetCounters() {
        StartQuiz.correct = 0;
        StartQuiz.wrong = 0;
    }

    /** Menu, Test, then the first test of the list: Artical. */
    static StartQuiz startQuiz() throws Exception {
        List list = openList(102);
        tapRow(list, 0);
        return open(list, StartQuiz.class);
    }

    /**
     * Advances the main looper clock by whole seconds and runs every posted or delayed task that
     * falls due, such as the timer ticks.
     */
    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Button option(StartQuiz quiz, boolean right) {
        for (Button button : new Button[]{quiz.btnA, quiz.btnB, quiz.btnC, quiz.btnD}) {
            // With right true this returns the first button showing the answer, and with false the
            // first button that does not.
            if (button.getText().toString().equals(quiz.quiz.getCorrectAnswer().trim()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    static boolean shows(View view, int drawable) {
        // Compares the resource id the background drawable was built from. A view with no
        // background counts as not showing the drawable.
        return view.getBackground() != null && shadowOf(view.getBackground()).getCreatedFromResId() == drawable;
    }

    @Test
    public void quizShowsAQuestionOfTheChosenTableAndTheTimerCountsDown() throws Exception {
        StartQuiz quiz = startQuiz();
        assertEquals("Artical", quiz.table_name);
        assertEquals("Q:1", quiz.tvCountQ.getText().toString());
        assertEquals(quiz.quiz.getQuestion(), quiz.tvSetQ.getText().toString());
        assertEquals(quiz.quiz.getOption4(), quiz.btnD.getText().toString());
        // Right after setup the timer reads ..:29, and five simulated seconds take it to ..:24,
        // one step per second.
        assertTrue(quiz.tvTimer.getText().toString().endsWith(":29"));
        wait(5);
        assertTrue(quiz.tvTimer.getText().toString().endsWith(":24"));
    }

    @Test
    public void rightTurnsGreenWrongTurnsRedAndThePauseIgnoresClicks() throws Exception {
        StartQuiz quiz = startQuiz();
        Button right = option(quiz, true);
        right.performClick();
        assertTrue(shows(right, R.drawable.greeen));
        assertEquals(1, StartQuiz.correct);
        // While the right answer's mark is shown, a second option and Next are both ignored: one
        // attempt, no wrong answer, flag still 1.
        option(quiz, false).performClick();
        quiz.btnNext.performClick();
        assertEquals(1, quiz.attempted);
        assertEquals(0, StartQuiz.wrong);
        assertEquals(1, quiz.flag);

        // One second after an answer, the quiz moves on by itself.
        wait(1);
        assertEquals("Q:2", quiz.tvCountQ.getText().toString());
        Button wrong = option(quiz, false);
        right = option(quiz, true);
        // A wrong pick marks itself red and the right option green, and adds one to wrong only.
        wrong.performClick();
        assertTrue(shows(wrong, R.drawable.red));
        assertTrue(shows(right, R.drawable.greeen));
        assertEquals(1, StartQuiz.wrong);
        assertEquals(1, StartQuiz.correct);
    }

    @Test
    public void nextPreviousAndSkipMoveUpToTheLastSlotWhoseAnswerEndsTheQuiz() throws Exception {
        StartQuiz quiz = startQuiz();
        quiz.btnPrevious.performClick();
        assertEquals(1, quiz.flag);
        Button right = option(quiz, true);
        right.performClick();
        wait(1);
        // Returning to an answered question shows its earlier green mark and leaves that button
        // unclickable.
        quiz.btnPrevious.performClick();
        assertEquals("Q:1", quiz.tvCountQ.getText().toString());
        assertTrue(shows(right, R.drawable.greeen));
        assertFalse(right.isClickable());

        quiz.btnNext.performClick();
        // Next moves on without an attempt, while Skip adds a skip and an attempt. Trace: Q1
        // answered, Next to 2, Skip to 3, so attempted is 2.
        quiz.btnSkip.performClick();
        assertEquals(3, quiz.flag);
        assertEquals(2, quiz.attempted);
        assertEquals(1, quiz.skip);
        Set<String> seen = new HashSet<>();
        // The loop records the texts at flags 3 to 28, 26 in all, and all of them must differ.
        while (quiz.flag < 29) {
            seen.add(quiz.tvSetQ.getText().toString());
            quiz.btnNext.performClick();
        }
        // Next at the last slot keeps flag at 29.
        quiz.btnNext.performClick();
        assertEquals(29, quiz.flag);
        assertEquals(26, seen.size());

        // Answering the last slot ends the quiz with three attempted and two right, Q1 and this
        // one.
        option(quiz, true).performClick();
        wait(1);
        Bundle extras = open(quiz, ResultActivity.class).getIntent().getExtras();
        assertEquals(3, extras.getInt("totalQuestion"));
        assertEquals(2, extras.getInt("correct"));
    }

    @Test
    public void leavingWithBackStopsTheTimerAndTheMoveThatAnAnswerSchedules() throws Exception {
        // Runs once leaving at once, and once right after an answer whose delayed move is still
        // pending when Back is pressed.
        for (boolean answer : new boolean[]{false, true}) {
            List list = openList(102);
            tapRow(list, 0);
            ActivityController<StartQuiz> controller =
                    Robolectric.buildActivity(StartQuiz.class, shadowOf(list).getNextStartedActivity()).setup();
            StartQuiz quiz = controller.get();
            if (answer) {
                option(quiz, true).performClick();
            }
            quiz.onBackPressed();
            controller.pause().stop().destroy();
            // 32 seconds cover the full countdown plus the one-second move. Flag still at 1 shows
            // that neither ran after the screen was destroyed.
            wait(32);
            assertEquals(1, quiz.flag);
        }
    }

    @Test
    public void shareStartsASendChooserWithTheQuestionAndItsOptions() throws Exception {
        StartQuiz quiz = startQuiz();
        quiz.btnShare.performClick();
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Question:" + quiz.quiz.getQuestion() + "\nA:" + quiz.quiz.getOption1() + "\nB:"
                        + quiz.quiz.getOption2() + "\nC:" + quiz.quiz.getOption3() + "\nD:" + quiz.quiz.getOption4(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fifteenAttemptsOpenResultActivityWhoseButtonsResetTheCounters() throws Exception {
        StartQuiz quiz = startQuiz();
        // 12 skips and 3 answers make 15 attempts, and the fifteenth opens ResultActivity and
        // finishes the quiz.
        for (int i = 0; i < 12; i++) {
            quiz.btnSkip.performClick();
        }
        for (boolean right : new boolean[]{true, true, false}) {
            option(quiz, right).performClick();
            wait(1);
        }
        ResultActivity result = open(quiz, ResultActivity.class);
        assertTrue(quiz.isFinishing());
        assertEquals("2", result.txtCorrect.getText().toString());
        assertEquals("1", result.txtWrong.getText().toString());
        assertEquals("12", result.txtSkip.getText().toString());
        assertEquals("15", result.txtTotal.getText().toString());

        result.btnRetry.performClick();
        assertEquals(0, StartQuiz.correct + StartQuiz.wrong);
        open(result, StartActivity.class);

        // Sets a count again and rebuilds the result screen, so that Menu can be seen to clear it
        // and open the list.
        StartQuiz.correct = 2;
        result = Robolectric.buildActivity(ResultActivity.class, result.getIntent()).setup().get();
        result.btnMenu.performClick();
        assertEquals(0, StartQuiz.correct);
        open(result, List.class);
    }

    @Test
    public void timeRunningOutOnTheLastQuestionOpensResultShowWhoseYesOpensTheList() throws Exception {
        StartQuiz quiz = startQuiz();
        // One right, one wrong, then Next up to the last slot, whose 30 seconds run out with no
        // answer.
        option(quiz, true).performClick();
        wait(1);
        option(quiz, false).performClick();
        wait(1);
        while (quiz.flag < 29) {
            quiz.btnNext.performClick();
        }
        wait(30);
        ResultShow result = open(quiz, ResultShow.class);
        assertEquals("Correct \n1", result.txtCorrect.getText().toString());
        assertEquals("Incorrect \n1", result.txtIncorrect.getText().toString());
        ViewGroup main = (ViewGroup) result.txtCorrect.getParent();
        int ticks = 0, crosses = 0;
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i) instanceof ImageView && !(main.getChildAt(i) instanceof Button)) {
                int drawable = shadowOf(((ImageView) main.getChildAt(i)).getDrawable()).getCreatedFromResId();
                ticks += drawable == R.drawable.tick ? 1 : 0;
                crosses += drawable == R.drawable.cross ? 1 : 0;
            }
        }
        assertEquals(1, ticks);
        // Of 15 marks, one tick stands for the right answer. The 14 crosses cover the wrong one
        // and the 13 others.
        assertEquals(14, crosses);

        result.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, StartQuiz.correct + StartQuiz.wrong);
        open(result, List.class);
    }

    @Test
    public void questionOrderHasNoRepeatsAndAnswersAreCheckedOnTrimmedText() throws Exception {
        StartQuiz quiz = startQuiz();
        // The order has 30 entries, and the first 29 are checked to lie in 0 to 29 with no
        // repeats.
        int[] order = quiz.getRandomNonrepeat(0, 30);
        assertEquals(30, order.length);
        Set<Integer> values = new HashSet<>();
        for (int i = 0; i < 29; i++) {
            assertTrue(order[i] >= 0 && order[i] < 30);
            assertTrue(values.add(order[i]));
        }

        String answer = quiz.quiz.getCorrectAnswer();
        Button right = option(quiz, true);
        // Padding the stored answer with spaces must still count the matching button as right.
        quiz.quiz.setCorrectAnswer("  " + answer + " ");
        right.performClick();
        assertEquals(1, StartQuiz.correct);
    }
}
