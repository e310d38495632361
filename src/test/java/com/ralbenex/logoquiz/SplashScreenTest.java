/*
 * Checks under Robolectric that the package's launcher intent opens SplashScreen, and that the
 * splash starts nothing while it is being set up. After three seconds of main-looper time it must
 * start HomeScreen and finish. The intent it sent must then build a HomeScreen whose play button
 * is visible.
 */
package com.ralbenex.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralbenex.TestSupport;
import com.ralbenex.quiz.puzzle.logo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherShowsSplashThenHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralbenex.quiz.puzzle.logo");
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Nothing is started during setup, so the switch to HomeScreen has to come from a task
        // that runs later on the main looper.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Idling the main looper for three seconds runs every task due by then; a longer splash
        // delay would leave started null here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        TestSupport.reset();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, started).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.playBtn).getVisibility());
    }
}
