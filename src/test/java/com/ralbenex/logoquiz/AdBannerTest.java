/*
 * Checks that the game, level, detail and web screens each put an AdView in their ad container,
 * and that the banner follows its screen's lifecycle: resumed after setup, paused on pause and
 * destroyed on destroy. The home screen is checked to have no banner in its adView field.
 */
package com.ralbenex.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.ralbenex.TestSupport;
import com.ralbenex.level.LevelInfo;
import com.ralbenex.quiz.puzzle.logo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    /**
     * The container's first child is taken to be the banner that AdBannerLoader added.
     */
    private static AdView banner(ActivityController<? extends BaseAdActivity> controller, int containerId) {
        return (AdView) ((ViewGroup) controller.get().findViewById(containerId)).getChildAt(0);
    }

    @Test
    public void gameLevelDetailAndWebScreensShowABannerThatFollowsTheScreen() {
        TestSupport.reset();
        LevelInfo bean = new LevelInfo();
        bean.setId(1);
        bean.setTitle("France");
        bean.setLogoName("logo_1");
        // The same intent and extras are passed to each screen built below.
        Intent intent = new Intent().putExtra("bean", bean).putExtra("levelName", "level1");

        ActivityController<GameScreen> game = Robolectric.buildActivity(GameScreen.class, intent).setup();
        assertEquals("resumed", banner(game, R.id.adOnGameScreen).getState());
        assertEquals("resumed", banner(TestSupport.levelScreen(), R.id.levelScreenAd).getState());
        assertEquals("resumed", banner(Robolectric.buildActivity(DetailScreen.class, intent).setup(),
                R.id.detailScreenAd).getState());
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // The banner is read before pausing, so the same object is checked through each lifecycle
        // step.
        AdView webBanner = banner(web, R.id.webViewAd);
        web.pause();
        assertEquals("paused", webBanner.getState());
        web.stop().destroy();
        assertEquals("destroyed", webBanner.getState());

        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // The field is read by reflection; null means the home screen created no banner.
        assertNull(ReflectionHelpers.getField(home, "adView"));
    }
}
