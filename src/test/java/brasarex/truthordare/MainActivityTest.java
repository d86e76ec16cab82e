package brasarex.truthordare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeOpensGameModeAndAddQuestion() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        home.findViewById(R.id.play).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GameMode.class.getName(), next.getComponent().getClassName());

        home.findViewById(R.id.addDares).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddQuestion.class.getName(), next.getComponent().getClassName());
    }
}
