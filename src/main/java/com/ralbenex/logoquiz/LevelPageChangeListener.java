package com.ralbenex.logoquiz;

import android.support.v4.view.de;

import com.ralbenex.levels.LevelFragment;

class LevelPageChangeListener implements de {
    final LevelScreen levelScreen;

    LevelPageChangeListener(LevelScreen levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public void a(int i) {
        if (levelScreen.adapter != null) {
            String tag = levelScreen.adapter.makeFragmentName(levelScreen.viewPager.getId(), i);
            LevelFragment displayFragment = (LevelFragment) levelScreen.f().a(tag);
            displayFragment.setLockState((Integer) levelScreen.levelStatuses.get(i));

            tag = levelScreen.adapter.makeFragmentName(levelScreen.viewPager.getId(), levelScreen.currentPage);
            LevelFragment hideFragment = (LevelFragment)levelScreen.f().a(tag);
            hideFragment.clearPending();
        }

        levelScreen.currentPage = i;
    }

    @Override
    public void a(int i, float v, int i2) { }

    @Override
    public void b(int i) {

    }
}
