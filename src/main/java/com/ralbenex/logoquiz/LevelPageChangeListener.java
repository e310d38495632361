/*
 * Keeps level pages in step with the pager. When a page is selected, it pushes that level's stored
 * status to the newly shown fragment and clears pending state on the page being left. It then
 * records the new page index on the level screen.
 */
package com.ralbenex.logoquiz;

import android.support.v4.view.ViewPager;

import com.ralbenex.levels.LevelFragment;

class LevelPageChangeListener implements ViewPager.OnPageChangeListener {
    final LevelScreen levelScreen;

    LevelPageChangeListener(LevelScreen levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public void onPageSelected(int position) {
        if (levelScreen.adapter != null) {
            // Fragments are looked up by the tag the adapter builds from the pager id and
            // position.
            String tag = levelScreen.adapter.makeFragmentName(levelScreen.viewPager.getId(), position);
            LevelFragment displayFragment = (LevelFragment) levelScreen.getSupportFragmentManager().findFragmentByTag(tag);
            displayFragment.setLockState(levelScreen.levelStatuses.get(position));

            // currentPage still holds the previous page here and is moved to position only below,
            // so this finds the page being left.
            tag = levelScreen.adapter.makeFragmentName(levelScreen.viewPager.getId(), levelScreen.currentPage);
            LevelFragment hideFragment = (LevelFragment)levelScreen.getSupportFragmentManager().findFragmentByTag(tag);
            hideFragment.clearPending();
        }

        // Updated even while the adapter is null, so the index is already right once levels load.
        levelScreen.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
