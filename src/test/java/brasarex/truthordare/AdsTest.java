/*
 * Checks the banner rule on four screens: each one is built fresh and must hold exactly one
 * MaxAdView as a direct child of its content root, and none once the "removeAds" preference is
 * true. The screens are built only after the flag is written, so the check covers the value each
 * screen reads when it is created.
 */
package brasarex.truthordare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(GameMode.class, AddPlayers.class, AddQuestion.class, Game.class);

    /**
     * Only direct children of the content root are counted, so a banner nested deeper inside a
     * layout would count as zero.
     */
    private static int banners(Class<? extends Activity> screen) {
        ViewGroup root = Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
        int banners = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof MaxAdView) {
                banners++;
            }
        }
        return banners;
    }

    @Test
    public void eachScreenHasABannerUntilAdsAreRemoved() {
        for (Class<? extends Activity> screen : SCREENS) {
            assertEquals(screen.getSimpleName(), 1, banners(screen));
        }
        // commit writes synchronously, so the screens built in the next loop already read true.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean("removeAds", true).commit();
        for (Class<? extends Activity> screen : SCREENS) {
            assertEquals(screen.getSimpleName(), 0, banners(screen));
        }
    }
}
