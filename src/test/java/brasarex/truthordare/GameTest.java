/*
 * Plays Game under Robolectric with two players, scores on and kids mode, all written to "MyPref"
 * before each test. The tests pick truths and dares, complete or skip them, read the score screen
 * and leave through the back popup. They also check that every mode draws from its own question
 * set, that a stored dare comes up as a custom dare, and that exactly one review request is made.
 */
package brasarex.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void twoPlayers() {
        // Game.counter is static, so it is set to 0 here and does not depend on whatever a
        // previous Game left in it.
        Game.counter = 0;
        // Player one is stored as "ann": the turn label shows "Ann's turn" while the score list
        // keeps "ann" exactly as it was stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("noPlayers", "2").putString("playerOne", "ann").putString("playerTwo", "Bob")
                .putString("scores", "true").putString("gamemode2", "kids").commit();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Lays out and draws the whole window into a bitmap so that text measurements such as line
     * counts are real; the test that uses it runs in NATIVE graphics mode.
     */
    private static void draw(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Collects the details of a list that mixes Game.Truth and Game.Dares; anything else would
     * fail the cast.
     */
    private static Set<String> pool(List<? extends Object> questions) {
        Set<String> texts = new HashSet<>();
        for (Object question : questions) {
            texts.add(question instanceof Game.Truth ? ((Game.Truth) question).details : ((Game.Dares) question).details);
        }
        return texts;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void turnsScoresAndLeavingTheGame() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        assertEquals("Ann's turn", text(game, R.id.turn));

        // imageButton5 draws a truth; imageButton6 below draws a dare.
        click(game, R.id.imageButton5);
        assertEquals("Truth", text(game, R.id.imageView));
        assertTrue(pool(game.GetTruths("kids")).contains(text(game, R.id.maintext)));
        draw(game);
        // The completed button's label must fit on one line once the screen is really drawn.
        assertEquals(1, ((TextView) game.findViewById(R.id.completed)).getLineCount());
        // Completing credits Ann with a point and passes the turn to Bob.
        click(game, R.id.completed);
        assertEquals("Bob's turn", text(game, R.id.turn));

        click(game, R.id.imageButton6);
        assertEquals("Dare", text(game, R.id.imageView));
        assertTrue(pool(game.GetDares("kids", "false")).contains(text(game, R.id.maintext)));
        draw(game);
        // Next skips without scoring, so Bob stays at 0; the score screen then lists names and
        // points in player order, giving "ann\nBob" and "1\n0".
        click(game, R.id.next);
        assertEquals("Current Scores", text(game, R.id.imageView));
        assertEquals("ann\nBob", text(game, R.id.currentscores));
        assertEquals("1\n0", text(game, R.id.actualscores));

        // Continue leaves the score screen, hides its scroll view and returns the turn to Ann.
        click(game, R.id.Continue);
        assertEquals("Ann's turn", text(game, R.id.turn));
        assertEquals(View.GONE, game.findViewById(R.id.ScrollView).getVisibility());

        // Back does not leave at once: it shows the leave popup, where no hides it and yes starts
        // MainActivity.
        game.onBackPressed();
        View leave = game.findViewById(R.id.turnLayout);
        assertEquals(View.VISIBLE, leave.getVisibility());
        click(game, R.id.btn_no);
        assertEquals(View.GONE, leave.getVisibility());
        game.onBackPressed();
        click(game, R.id.btn_yes);
        assertEquals(MainActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachModePlaysItsOwnSection() {
        Set<Set<String>> sections = new HashSet<>();
        // For each mode, the loaded truths and dares must equal what GetTruths and GetDares return
        // for it, and the drawn question must come from them; the four merged sets must all
        // differ.
        for (String mode : new String[]{"kids", "teen", "adult", "couples"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                    .putString("gamemode2", mode).commit();
            Game game = Robolectric.buildActivity(Game.class).setup().get();
            Set<String> truths = pool(game.GetTruths(mode));
            Set<String> dares = pool(game.GetDares(mode, "false"));
            assertEquals(truths, pool(game.truths));
            assertEquals(dares, pool(game.dares));
            click(game, R.id.imageButton5);
            assertTrue(truths.contains(text(game, R.id.maintext)));
            click(game, R.id.completed);
            click(game, R.id.imageButton6);
            assertTrue(dares.contains(text(game, R.id.maintext)));
            truths.addAll(dares);
            sections.add(truths);
        }
        assertEquals(4, sections.size());
    }

    @Test
    public void aStoredDareIsPlayedAsACustomDare() {
        new DBHelper3(RuntimeEnvironment.getApplication()).insertContact("Juggle three socks");
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        click(game, R.id.imageButton6);
        // Dares are drawn at random, so the loop skips and draws again up to three times the pool
        // size until the stored text shows up.
        for (int i = 0; i < 3 * game.dares.size() && !text(game, R.id.maintext).equals("Juggle three socks"); i++) {
            click(game, R.id.next);
            click(game, R.id.Continue);
            click(game, R.id.imageButton6);
        }
        assertEquals("Juggle three socks", text(game, R.id.maintext));
        // A dare from the database is labelled "Custom Dare", not "Dare".
        assertEquals("Custom Dare", text(game, R.id.imageView));
    }

    @Test
    public void theSixthQuestionAsksPlayForAReviewOnce() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        ReviewManager play = game.reviewManager;
        List<Task<ReviewInfo>> asked = new ArrayList<>();
        // Wraps the game's own review manager so each request is recorded while still going
        // through to it.
        game.reviewManager = new ReviewManager() {
            public Task<ReviewInfo> requestReviewFlow() {
                asked.add(play.requestReviewFlow());
                return asked.get(asked.size() - 1);
            }

            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                return play.launchReviewFlow(activity, info);
            }
        };
        // No request may come during the first five rounds; checking at the start of each round
        // proves the request waits for the sixth question.
        for (int question = 1; question <= 6; question++) {
            assertTrue(asked.isEmpty());
            click(game, R.id.imageButton5);
            click(game, R.id.next);
            click(game, R.id.Continue);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, asked.size());
        // The rate2 flag is set when the game asks, which keeps it to a single request.
        assertTrue(game.pref.getBoolean("rate2", false));
        // Under Robolectric the request ends in a ReviewException; the game has to live through
        // that failure.
        assertFalse(asked.get(0).isSuccessful());
        assertTrue(asked.get(0).getException() instanceof ReviewException);
    }
}
