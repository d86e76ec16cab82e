/*
 * Tests the mode picker GameMode. Kids and teen store "gamemode2" and open AddPlayers at once,
 * while adult and couples stay locked behind an unlock dialog, a plain buy dialog or an in-layout
 * popup, and then a store purchase. BillingConnector.setOwnedForTest sets which products the store
 * reports as owned, and the @After call clears it again so no test inherits another's purchases.
 * Results travel through the "MyPref" preferences, and the main looper is idled so that posted
 * callbacks finish before anything is asserted.
 */
package brasarex.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import games.moisoni.google_iab.BillingConnector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameModeTest {

    @After
    public void nothingOwned() {
        // Called with no products, so the next test starts with nothing owned.
        BillingConnector.setOwnedForTest();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    private static GameMode open() {
        GameMode screen = Robolectric.buildActivity(GameMode.class).setup().get();
        // Idling lets the store connection report at start-up, so an owned product is applied
        // before the test taps anything.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String started(GameMode screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so null means nothing was started
        // since the last call.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Clicks a button of the unlock dialog shown under the tag and lets its dismissal run. */
    private static void clickInDialog(GameMode screen, String tag, int button) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(button).performClick();
        // Idling lets GameMode react to the dismissal, which reads the flag the clicked button
        // committed, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void kidsAndTeenStoreTheModeAndOpenAddPlayers() {
        GameMode screen = open();
        // button8 is kids and button is teen; neither shows a dialog. Because started() removes
        // each intent, the second check sees only the second start.
        screen.findViewById(R.id.button8).performClick();
        assertEquals("kids", prefs().getString("gamemode2", null));
        assertEquals(AddPlayers.class.getName(), started(screen));

        screen.findViewById(R.id.button).performClick();
        assertEquals("teen", prefs().getString("gamemode2", null));
        assertEquals(AddPlayers.class.getName(), started(screen));
    }

    @Test
    public void adultStaysLockedWhenTheStoreAnswersUnpaid() {
        GameMode screen = open();
        // img2 is the adult lock icon, visible while adult is not bought.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img2).getVisibility());

        screen.findViewById(R.id.button2).performClick();
        // With nothing owned, the unlock ends in the store's error toast, adultbought stays false
        // and the lock stays visible.
        clickInDialog(screen, "adult", R.id.btn_unlock_pro);

        assertEquals("Error! Item could not be purchased", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("adultbought", false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img2).getVisibility());
        assertNull(started(screen));
    }

    @Test
    public void closingTheUnlockDialogDoesNothing() {
        GameMode screen = open();
        screen.findViewById(R.id.button3).performClick();
        // Close commits false, so no purchase is tried: no toast, no couples flag and no new
        // screen.
        clickInDialog(screen, "couples", R.id.btn_close);

        assertNull(ShadowToast.getLatestToast());
        assertFalse(prefs().getBoolean("couples", false));
        assertNull(started(screen));
    }

    @Test
    public void aPaidProductUnlocksItsModeWhichThenOpensAddPlayers() {
        GameMode screen = open();
        // Owning "adultmode" before the unlock tap makes the purchase succeed; it must also set
        // removeAds, hide img2 and show the unlocked toast.
        BillingConnector.setOwnedForTest("adultmode");
        screen.findViewById(R.id.button2).performClick();
        clickInDialog(screen, "adult", R.id.btn_unlock_pro);

        assertTrue(prefs().getBoolean("adultbought", false));
        assertTrue(prefs().getBoolean("removeAds", false));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.img2).getVisibility());
        assertEquals(screen.getString(R.string.adultModeUnlocked), ShadowToast.getTextOfLatestToast());

        // Once unlocked, the same button skips the dialog, stores "adult" and opens AddPlayers.
        screen.findViewById(R.id.button2).performClick();
        assertEquals("adult", prefs().getString("gamemode2", null));
        assertEquals(AddPlayers.class.getName(), started(screen));
    }

    @Test
    public void couplesBoughtEarlierIsUnlockedWhenTheStoreListsIt() {
        // Set before the screen opens, so the owned product is already listed at start-up and
        // couples unlocks without any tap.
        BillingConnector.setOwnedForTest("couplesmode");
        GameMode screen = open();

        assertTrue(prefs().getBoolean("couples", false));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.img3).getVisibility());
        screen.findViewById(R.id.button3).performClick();
        assertEquals("couples", prefs().getString("gamemode2", null));
        assertEquals(AddPlayers.class.getName(), started(screen));
    }

    @Test
    public void withIgnPopupTheUnlockScreenAsksTheStore() {
        // With "ignpopup" true, tapping couples opens a plain Dialog whose letsGoBtn2 closes it
        // and starts the purchase.
        prefs().edit().putBoolean("ignpopup", true).commit();
        GameMode screen = open();
        screen.findViewById(R.id.button3).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.letsGoBtn2).performClick();

        assertFalse(buy.isShowing());
        assertEquals("Error! Item could not be purchased", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("couples", false));
    }

    @Test
    @Config(qualifiers = "de")
    public void otherLanguagesAskInThePopupAndNoLeavesItLocked() {
        GameMode screen = open();
        screen.findViewById(R.id.button2).performClick();
        View popup = screen.findViewById(R.id.turnLayout2);
        assertEquals(View.VISIBLE, popup.getVisibility());

        screen.findViewById(R.id.btn_no2).performClick();
        assertEquals(View.GONE, popup.getVisibility());
        screen.findViewById(R.id.button3).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        screen.findViewById(R.id.btn_yes2).performClick();
        assertEquals("Error! Item could not be purchased", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
    }

    @Test
    public void aReturningUserConfirmsAdultInThePopup() {
        // A stored "gamemode" of "adult" counts as unlocked: img2 is hidden at start, and tapping
        // adult asks in turnLayout, where no hides it and yes opens AddPlayers.
        prefs().edit().putString("gamemode", "adult").commit();
        GameMode screen = open();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.img2).getVisibility());
        screen.findViewById(R.id.button2).performClick();
        View popup = screen.findViewById(R.id.turnLayout);
        assertEquals(View.VISIBLE, popup.getVisibility());

        screen.findViewById(R.id.btn_no).performClick();
        assertEquals(View.GONE, popup.getVisibility());
        screen.findViewById(R.id.button2).performClick();
        screen.findViewById(R.id.btn_yes).performClick();
        assertEquals(AddPlayers.class.getName(), started(screen));
    }
}
