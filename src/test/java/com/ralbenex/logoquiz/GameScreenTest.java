/*
 * Drives GameScreen as a player reaches it, by tapping a cell of level 1's grid, and checks the
 * question shown, answering, scoring and what is stored through the app's content provider. A
 * right answer opens DetailScreen for a result, and the test hands back a cancelled result as the
 * player's "next" does. A wrong answer moves straight to the next question and wraps after the
 * last. Helpers find answer buttons by text, name the logo's drawable and read single integer
 * columns.
 */
package com.ralbenex.logoquiz;

import static com.ralbenex.TestSupport.idle;
import static com.ralbenex.TestSupport.openQuestion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbenex.TestSupport;
import com.ralbenex.level.LevelInfo;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Every answer offered on the level 1 questions used here must be one of these titles.
     */
    private static final List<String> POOL =
            Arrays.asList("France", "Japan", "Brazil", "Canada", "Kenya", "Norway", "India", "Peru");
    private GameScreen game;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * The intent is the one LevelScreen started, so GameScreen gets the extras that the grid tap
     * really sets.
     */
    private void open(int gridPosition) {
        game = Robolectric.buildActivity(GameScreen.class, openQuestion(gridPosition)).setup().get();
        idle(100);
    }

    /**
     * With right true, returns the button showing answer; with false, the first button showing any
     * other text; null if none matches.
     */
    private TextView button(boolean right, String answer) {
        for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 }) {
            TextView button = (TextView) game.findViewById(id);
            if (button.getText().toString().equals(answer) == right) {
                return button;
            }
        }
        return null;
    }

    private int image() {
        // getCreatedFromResId gives the resource the drawable was built from, so tests can name
        // the logo shown.
        return shadowOf(((ImageView) game.findViewById(R.id.questionImageView)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the column from the first row whose id matches; moveToFirst's result is not checked,
     * so the row must exist.
     */
    private static int query(String table, String column, int id) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.ralbenex.provider.LogoDbProvider/" + table),
                new String[] { column }, "id = " + id, null, null);
        c.moveToFirst();
        int value = c.getInt(0);
        c.close();
        return value;
    }

    /** answers right, and comes back from the detail screen as the player does with "next" */
    private ShadowActivity.IntentForResult answerRight(String answer) {
        button(true, answer).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(game).getNextStartedActivityForResult();
        // A cancelled result is what the test treats as "next" from the detail screen; the game
        // screen then moves to the following question.
        shadowOf(game).receiveResult(detail.intent, Activity.RESULT_CANCELED, null);
        // Gives the delayed work that follows the result time to run before any check.
        idle(600);
        return detail;
    }

    @Test
    public void questionShowsLevelScoreLogoAndFourDifferentAnswers() {
        // A stored score of 40 must show in the score view as soon as the question opens.
        Settings.getInstance().saveScore(RuntimeEnvironment.getApplication(), 40);
        open(0);
        assertEquals("level1", ((TextView) game.findViewById(R.id.levelView)).getText().toString());
        assertEquals("40", ((TextView) game.findViewById(R.id.scoreView)).getText().toString());
        assertEquals(R.drawable.logo_1, image());
        Set<String> answers = new HashSet<String>();
        for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 }) {
            answers.add(((TextView) game.findViewById(id)).getText().toString());
        }
        // Four distinct texts mean no answer is repeated among the buttons.
        assertEquals(4, answers.size());
        assertTrue(answers.contains("France"));
        assertTrue(POOL.containsAll(answers));
    }

    @Test
    public void rotationShowsTheSameQuestionAgain() {
        ActivityController<GameScreen> controller =
                Robolectric.buildActivity(GameScreen.class, openQuestion(0)).setup().recreate();
        game = controller.get();
        idle(100);
        assertEquals(R.drawable.logo_1, image());
        assertTrue(button(true, "France") != null);
    }

    @Test
    public void rightAnswerMarksRowOpensDetailAndAddsTenPoints() {
        open(0);
        ShadowActivity.IntentForResult detail = answerRight("France");
        assertTrue(ShadowToast.showedToast("You Win"));
        assertEquals(DetailScreen.class.getName(), detail.intent.getComponent().getClassName());
        // A right answer is worth 10 points, passed to the detail screen as an extra.
        assertEquals(10, detail.intent.getIntExtra("points", 0));
        assertEquals("France", ((LevelInfo) detail.intent.getSerializableExtra("bean")).getTitle());
        // The first question's row in the level1 table is now marked answered.
        assertEquals(1, query("level1", "isAnswered", 1));

        // From a score of 0, one right answer gives 10 both on screen and in Settings, and
        // question 2 (logo_2, answer Japan) follows.
        assertEquals("10", ((TextView) game.findViewById(R.id.scoreView)).getText().toString());
        assertEquals(10, Settings.getInstance().getScore(game));
        assertEquals(R.drawable.logo_2, image());
        assertTrue(button(true, "Japan") != null);
    }

    @Test
    public void wrongAnswerMovesOnAndWrapsToTheStart() {
        // Grid position 4 holds logo_4, the last question; position 3 is the empty cell. A wrong
        // answer there wraps to logo_1, and a wrong answer on that moves to logo_2.
        open(4);
        assertEquals(R.drawable.logo_4, image());
        button(false, "Canada").performClick();
        assertEquals("You loose", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.logo_1, image());
        button(false, "France").performClick();
        assertEquals(R.drawable.logo_2, image());
        assertEquals(0, query("level1", "isAnswered", 1));
    }

    @Test
    public void lastAnswerCompletesLevelAndUnlocksTheNext() {
        // Questions 1 to 3 are marked answered in the provider, so a right answer to the fourth
        // completes the level.
        ContentValues answered = new ContentValues();
        answered.put("isAnswered", 1);
        RuntimeEnvironment.getApplication().getContentResolver().update(
                Uri.parse("content://com.ralbenex.provider.LogoDbProvider/level1"), answered, "id < 4", null);
        open(4);
        answerRight("Canada");
        assertEquals("level completed", ShadowToast.getTextOfLatestToast());
        // In LEVEL_LIST, level 1's status becomes 2 and level 2's becomes 0, the value that
        // unlocks a page in LevelScreenTest.
        assertEquals(2, query("LEVEL_LIST", "status", 1));
        assertEquals(0, query("LEVEL_LIST", "status", 2));
        assertTrue(game.isFinishing());
    }

    @Test
    public void detailShowsTheAnswerAndLeadsOn() {
        open(0);
        // The detail screen is built from the very intent the game screen started.
        DetailScreen detail = Robolectric.buildActivity(DetailScreen.class, answerRight("France").intent).setup().get();
        assertEquals("Points: 10", ((TextView) detail.findViewById(R.id.detailScreenPointTV)).getText().toString());
        CharSequence answer = ((TextView) detail.findViewById(R.id.detailScreeAnswerTV)).getText();
        assertEquals("France", answer.toString());
        // The answer text carries exactly one underline span.
        assertEquals(1, ((Spanned) answer).getSpans(0, answer.length(), UnderlineSpan.class).length);
        assertEquals("France is the most visited country in the world.",
                ((TextView) detail.findViewById(R.id.interestingfactDetailView)).getText().toString());
        assertEquals(R.drawable.logo_1, shadowOf(((ImageView) detail.findViewById(R.id.detailScreenImageView))
                .getDrawable()).getCreatedFromResId());

        detail.findViewById(R.id.readMore).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // "Read more" passes a Wikipedia address built from the title, in the "code" extra.
        assertEquals("https://en.wikipedia.org/wiki/France", web.getStringExtra("code"));
        detail.findViewById(R.id.reviewUs).performClick();
        assertEquals("market://details?id=com.ralbenex.quiz.puzzle.logo",
                shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.next).performClick();
        // "Next" only finishes the detail screen; the game screen moves on from its result.
        assertTrue(detail.isFinishing());
    }
}
