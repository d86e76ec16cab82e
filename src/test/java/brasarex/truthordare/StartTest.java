/*
 * Resolves the launcher activity from the app's manifest through the package manager and builds it
 * with the launch intent, as a phone would. Its visible text is written to standard output. The
 * test then checks that it is MainActivity and that its two buttons start GameMode and
 * AddQuestion.
 */
package brasarex.truthordare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone would: the manifest's launcher activity. Prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsHomeWhoseButtonsOpenGameModeAndAddQuestion() throws Exception {
        // setPackage limits the lookup to this app, so no other package's launcher can be picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0);
        // The class is loaded by the resolved name, so the manifest chooses it; the assertion
        // below then pins it to MainActivity.
        Activity home = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        StringBuilder screen = new StringBuilder();
        print(home.getWindow().getDecorView(), screen);
        System.out.println("First screen (" + home.getClass().getSimpleName() + "):" + screen);
        assertEquals(MainActivity.class, home.getClass());

        home.findViewById(R.id.play).performClick();
        assertEquals(GameMode.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.addDares).performClick();
        assertEquals(AddQuestion.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE is skipped together with all of its
     * children, and every TextView, buttons included, is printed with its class name.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append("\n  [").append(view.getClass().getSimpleName()).append("] ")
                    .append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
