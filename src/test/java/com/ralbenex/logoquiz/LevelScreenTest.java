package com.ralbenex.logoquiz;

import static com.ralbenex.TestSupport.grid;
import static com.ralbenex.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.ralbenex.TestSupport;
import com.ralbenex.quiz.puzzle.logo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static void tap(View root, View target) {
        int[] rootAt = new int[2], at = new int[2];
        root.getLocationInWindow(rootAt);
        target.getLocationInWindow(at);
        float x = at[0] - rootAt[0] + target.getWidth() / 2f, y = at[1] - rootAt[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    @Test
    public void pagesShowLevelsAndLockedOnesTakeTheTaps() {
        ActivityController<LevelScreen> controller = TestSupport.levelScreen();
        LevelScreen screen = controller.get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Level 2", pager.getAdapter().getPageTitle(1));

        GridView open = grid(screen);
        View page = (View) open.getParent();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.lockContainer).getVisibility());
        tap(page, open.getChildAt(0));
        assertEquals(GameScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        pager.setCurrentItem(1, false);
        idle(100);
        GridView locked = grid(screen);
        page = (View) locked.getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.lockContainer).getVisibility());
        tap(page, locked.getChildAt(0));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // level 1 completed elsewhere: coming back reloads the statuses and opens level 2
        ContentValues values = new ContentValues();
        values.put("status", 0);
        screen.getContentResolver().update(
                Uri.parse("content://com.ralbenex.provider.LogoDbProvider/LEVEL_LIST"), values, "id = 2", null);
        controller.pause().stop().restart().start().resume();
        idle(100);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.lockContainer).getVisibility());
    }
}
