/*
 * Shared helpers for the Robolectric screen tests. reset clears the Settings and Picasso
 * singletons and makes AsyncTask work run inline, and idle advances the paused main looper.
 * levelScreen, grid and openQuestion drive the level screen as a player would. Tests call reset in
 * their set-up, before building any screen, so each test starts without state left by another.
 */
package com.ralbenex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.ralbenex.logoquiz.LevelScreen;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.Settings;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Shared set-up of the screen tests: fresh singletons, and loaders run on the test's thread. */
public final class TestSupport {

    public static void reset() {
        // Clearing the static fields makes the next getInstance or with call build new objects, so
        // no score, sound flag or image cache carries over between tests.
        ReflectionHelpers.setStaticField(Settings.class, "instance", null);
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        // Each background task runs on the calling thread, so loaders finish before the test looks
        // at the screen; a test may replace this executor afterwards.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle(long millis) {
        // The paused looper runs posted and delayed messages only as its clock moves, so tests
        // idle to let handlers, animations and callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static ActivityController<LevelScreen> levelScreen() {
        ActivityController<LevelScreen> controller = Robolectric.buildActivity(LevelScreen.class).setup();
        // Gives the loaders' results time to reach the pager.
        idle(100);
        return controller;
    }

    /** the grid of the pager's current page */
    public static GridView grid(LevelScreen screen) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i).findViewById(R.id.levelGridView);
            // ViewPager also keeps neighbouring pages as children; the current one is the child
            // whose left edge sits at the pager's scroll offset.
            if (grid != null && pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return grid;
            }
        }
        return null;
    }

    /** taps a question of level 1's grid, as a player does, and returns the GameScreen intent */
    public static Intent openQuestion(int position) {
        LevelScreen screen = levelScreen().get();
        GridView grid = grid(screen);
        // The position is also passed as the item id, as LevelGridAdapter does.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }
}
