/*
 * Drives the AddPlayers screen under Robolectric the way a user would: typing names and tapping
 * add, removing rows, editing a row in place, then tapping play. Results are checked in the
 * "MyPref" preferences that Game reads, and by building a new screen to see the saved list come
 * back.
 */
package brasarex.truthordare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddPlayersTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * Goes through the real add button, so the blank check, the limit and their toasts all run.
     */
    private static void add(AddPlayers screen, String name) {
        ((TextView) screen.findViewById(R.id.editText)).setText(name);
        screen.findViewById(R.id.imageButton).performClick();
    }

    /**
     * A ListView creates rows only during layout; populateItems makes them now, so getChildAt
     * returns real rows.
     */
    private static ListView rows(AddPlayers screen) {
        ListView list = screen.findViewById(R.id.myList);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void namesAddedAndOneRemovedArePlayedAndRestoredOnReopening() {
        AddPlayers screen = Robolectric.buildActivity(AddPlayers.class).setup().get();
        add(screen, "ann");
        add(screen, "Bob");
        add(screen, "Cy");
        ListView list = rows(screen);
        assertEquals(3, list.getAdapter().getCount());

        // Removing the middle row ("Bob") leaves "ann" and "Cy" at positions 0 and 1.
        list.getChildAt(1).findViewById(R.id.remove).performClick();
        assertEquals(2, list.getAdapter().getCount());
        // Each row's editable name has its list position as view id, so row 0's field is found by
        // id 0.
        TextView first = (TextView) rows(screen).getChildAt(0).findViewById(0);
        first.requestFocus();
        // The lowercase "ann" is renamed to "Ann", so the later "playerOne" check proves that the
        // in-place edit reached the list before play saved it.
        first.setText("Ann");
        // Play is tapped while the edited row still has focus.
        screen.findViewById(R.id.play).performClick();

        assertEquals(Game.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The player count is stored as a string, the players under ordinal keys, and "scores" as
        // the string "true".
        assertEquals("2", prefs().getString("noPlayers", null));
        assertEquals("Ann", prefs().getString("playerOne", null));
        assertEquals("Cy", prefs().getString("playerTwo", null));
        assertEquals("true", prefs().getString("scores", null));

        // A fresh screen must rebuild the two remaining names in the same order from storage.
        AddPlayers again = Robolectric.buildActivity(AddPlayers.class).setup().get();
        ListView restored = rows(again);
        assertEquals(2, restored.getAdapter().getCount());
        assertEquals("Cy", restored.getAdapter().getItem(1));
    }

    @Test
    public void theLastRowCanBeRemovedWhileItsNameIsBeingEdited() {
        AddPlayers screen = Robolectric.buildActivity(AddPlayers.class).setup().get();
        add(screen, "Ann");
        add(screen, "Bob");
        ListView list = rows(screen);
        TextView last = (TextView) list.getChildAt(1).findViewById(1);
        last.requestFocus();
        last.setText("Bobby");
        // Removes the row whose focused field still holds the unsaved "Bobby".
        list.getChildAt(1).findViewById(R.id.remove).performClick();
        // Runs any main-thread work the removal posted, so a late write for the vanished row would
        // show up in the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, rows(screen).getChildCount());
        assertEquals("Ann", list.getAdapter().getItem(0));
    }

    @Test
    public void blankNamesAndTheTwentyFirstAreRefused() {
        AddPlayers screen = Robolectric.buildActivity(AddPlayers.class).setup().get();
        add(screen, "   ");
        assertEquals(screen.getString(R.string.enternamefirst), ShadowToast.getTextOfLatestToast());
        // After the refused blank, names 1 to 20 are added and the 21st raises the max7 toast,
        // leaving exactly 20 rows.
        for (int i = 1; i <= 21; i++) {
            add(screen, "P" + i);
        }
        assertEquals(screen.getString(R.string.max7), ShadowToast.getTextOfLatestToast());
        assertEquals(20, rows(screen).getAdapter().getCount());
    }
}
