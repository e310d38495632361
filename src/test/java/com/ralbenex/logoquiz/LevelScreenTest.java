/*
 * Tests LevelScreen's pager of level pages and the level grids within it. Pages are built from
 * LEVEL_LIST by loaders that run as AsyncTasks. A locked level's page shows a lock container that
 * takes taps before the grid. Statuses are changed directly in the content provider, and the
 * screen is cycled through stop and start to check that it reloads them. Logo loading is checked
 * through Picasso's memory cache.
 */
package com.ralbenex.logoquiz;

import static com.ralbenex.TestSupport.grid;
import static com.ralbenex.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;

import com.ralbenex.TestSupport;
import com.ralbenex.quiz.puzzle.logo.R;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Sends a down and then an up at the centre of target, in root's coordinates, so the touch
     * reaches whatever view is on top there, which performItemClick would skip.
     */
    private static void tap(View root, View target) {
        int[] rootAt = new int[2], at = new int[2];
        root.getLocationInWindow(rootAt);
        target.getLocationInWindow(at);
        // Window positions are made relative to root and moved by half the target's size: a 100 by
        // 100 target at window (50, 200) under a root at (0, 100) is tapped at (100, 150).
        float x = at[0] - rootAt[0] + target.getWidth() / 2f, y = at[1] - rootAt[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click run, since a view posts its click after the up event.
        idle(500);
    }

    @Test
    public void pagesShowLevelsAndLockedOnesTakeTheTaps() {
        ActivityController<LevelScreen> controller = TestSupport.levelScreen();
        LevelScreen screen = controller.get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        // Two rows in LEVEL_LIST give two pages, with titles counted from 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Level 2", pager.getAdapter().getPageTitle(1));

        GridView open = grid(screen);
        View page = (View) open.getParent();
        // Level 1 is open, so its lock stays invisible and the tap reaches the grid.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.lockContainer).getVisibility());
        tap(page, open.getChildAt(0));
        assertEquals(GameScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Passing false skips the page animation, so the new page is current at once.
        pager.setCurrentItem(1, false);
        idle(100);
        GridView locked = grid(screen);
        page = (View) locked.getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.lockContainer).getVisibility());
        tap(page, locked.getChildAt(0));
        // Level 2 is locked: the lock covers the grid and the tap starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // level 1 completed elsewhere: coming back reloads the statuses and opens level 2
        ContentValues values = new ContentValues();
        values.put("status", 0);
        screen.getContentResolver().update(
                Uri.parse("content://com.ralbenex.provider.LogoDbProvider/LEVEL_LIST"), values, "id = 2", null);
        // Stopping and restarting the screen must reload the statuses; the same page view is kept,
        // so its lock container is checked again.
        controller.pause().stop().restart().start().resume();
        idle(100);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.lockContainer).getVisibility());

        // rotation hands the loaders' kept cursors to the new screen
        controller.recreate();
        idle(100);
        // After recreate, the new screen's pager still shows both levels.
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void loadedLevelsReachTheGridOnlyFromTheMainThread() {
        List<Runnable> background = new ArrayList<Runnable>();
        // Background tasks are queued instead of run, so the test decides when each loader's work
        // happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        LevelScreen screen = TestSupport.levelScreen().get();
        // The first queued task loads the level list; idling delivers it, which builds the pages
        // and their grids.
        background.remove(0).run();
        idle(100);
        GridView grid = grid(screen);
        // The grid's question loader works off the main thread; its rows reach the adapter only
        // when the main looper delivers them, so the count is still 0.
        background.get(0).run();
        assertEquals(0, grid.getAdapter().getCount());
        idle(100);
        // After idling, level 1's five cells appear.
        assertEquals(5, grid.getCount());
    }

    private static ImageView icon(GridView grid, int position, int which) {
        // which is 0 for the centre logo and 1 for the answered mark, the order in which
        // LevelGridAdapter adds them.
        return (ImageView) ((ViewGroup) grid.getChildAt(position)).getChildAt(which);
    }

    @Test
    public void gridShowsRoundedLogosBlankCellAndAnsweredMarks() {
        ActivityController<LevelScreen> controller = TestSupport.levelScreen();
        GridView grid = grid(controller.get());
        assertEquals(5, grid.getAdapter().getCount());
        // Picasso decodes on its own threads, so the test idles up to 50 times, 5 seconds of
        // looper time, until the logo arrives.
        for (int i = 0; i < 50 && icon(grid, 4, 0).getDrawable() == null; i++) {
            idle(100);
        }
        Bitmap logo = ((BitmapDrawable) icon(grid, 4, 0).getDrawable()).getBitmap();
        Cache loaded = ReflectionHelpers.getField(Picasso.with(controller.get()), "cache");
        // The cache key joins the resource id and the transform's key "rounded"; the same bitmap
        // object shows that the rounded result was both cached and displayed.
        assertSame(loaded.get(R.drawable.logo_4 + "\nrounded\n"), logo);
        // Position 3 is the empty cell, so it has no logo.
        assertNull(icon(grid, 3, 0).getDrawable());
        // Question 2 is not answered yet, so its mark is hidden.
        assertEquals(View.INVISIBLE, icon(grid, 1, 1).getVisibility());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ContentValues values = new ContentValues();
        values.put("isAnswered", 1);
        controller.get().getContentResolver().update(
                Uri.parse("content://com.ralbenex.provider.LogoDbProvider/level1"), values, "id = 2", null);
        // Returning to the screen reloads the rows: the second cell's mark becomes visible, while
        // the empty cell's stays hidden.
        controller.pause().stop().restart().start().resume();
        idle(100);
        assertEquals(View.VISIBLE, icon(grid, 1, 1).getVisibility());
        assertEquals(View.INVISIBLE, icon(grid, 3, 1).getVisibility());
    }
}
