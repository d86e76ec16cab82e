/*
 * Exercises the AddQuestion screen: typing dares and tapping add, removing rows, editing a row in
 * place, and the back button. Every outcome is checked in the visible list and also straight in
 * the DBHelper3 database, so the list and the stored rows are shown to stay in the same order.
 */
package brasarex.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddQuestionTest {

    private static void type(AddQuestion screen, String dare) {
        EditText field = screen.findViewById(R.id.optionTwo);
        // The field is focused before the text goes in and add is tapped, in the order a user
        // would do it.
        field.requestFocus();
        // Robolectric keeps the activity's focused view apart from the view tree's focus.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(dare);
        screen.findViewById(R.id.imageButton5).performClick();
    }

    private static ListView rows(AddQuestion screen) {
        ListView list = screen.findViewById(R.id.myList);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void daresAreListedStoredRemovedAndRestored() {
        Context app = RuntimeEnvironment.getApplication();
        AddQuestion screen = Robolectric.buildActivity(AddQuestion.class).setup().get();
        // The empty view shows while no dares exist and is hidden once the first one is added.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyElement).getVisibility());
        type(screen, "Sing like a cat");
        type(screen, "Hop ten times");
        type(screen, "Clap twice");

        assertEquals(View.GONE, screen.findViewById(R.id.emptyElement).getVisibility());
        assertEquals(3, rows(screen).getAdapter().getCount());
        // Row 1 is "Hop ten times"; the database read below proves that the position was turned
        // into the right stored id.
        rows(screen).getChildAt(1).findViewById(R.id.remove).performClick();
        // A new DBHelper3 opens the same "dares.db" file, so it sees what the screen wrote.
        assertEquals(Arrays.asList("Sing like a cat", "Clap twice"), new DBHelper3(app).getAllCotacts());

        // A freshly built screen must list the two remaining dares in their stored order.
        ListView restored = rows(Robolectric.buildActivity(AddQuestion.class).setup().get());
        assertEquals(2, restored.getAdapter().getCount());
        assertEquals("Clap twice", restored.getAdapter().getItem(1));

        // Back starts MainActivity explicitly, which shows up as the next started intent.
        screen.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLastRowCanBeTappedTwiceOrRemovedWhileEdited() {
        AddQuestion screen = Robolectric.buildActivity(AddQuestion.class).setup().get();
        type(screen, "Sing like a cat");
        type(screen, "Hop ten times");
        View remove = rows(screen).getChildAt(1).findViewById(R.id.remove);
        remove.performClick();
        // The second tap lands before the list has laid out its rows again.
        remove.performClick();
        // Two taps on the same remove button delete only the last dare; the first one stays
        // stored.
        assertEquals(Arrays.asList("Sing like a cat"), new DBHelper3(screen).getAllCotacts());

        // Only row 0 is left, and its editable field has id 0.
        EditText last = rows(screen).getChildAt(0).findViewById(0);
        last.requestFocus();
        last.setText("Sing like a dog");
        rows(screen).getChildAt(0).findViewById(R.id.remove).performClick();
        // Runs the work posted by removing a row that was focused and edited; afterwards both the
        // list and the database must be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(screen).getAdapter().getCount());
        assertTrue(new DBHelper3(screen).getAllCotacts().isEmpty());
    }

    @Test
    public void aBlankDareIsRefused() {
        AddQuestion screen = Robolectric.buildActivity(AddQuestion.class).setup().get();
        // A dare of only spaces counts as blank: it raises the nothingentered toast and nothing is
        // listed or stored.
        type(screen, "  ");
        assertEquals(screen.getString(R.string.nothingentered), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(screen).getAdapter().getCount());
        assertTrue(new DBHelper3(screen).getAllCotacts().isEmpty());
    }
}
