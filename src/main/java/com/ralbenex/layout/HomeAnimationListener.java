/*
 * Keeps settingBtn disabled while the animation it is attached to runs, and enables it again on
 * end or cancel, so settingBtn can't be clicked mid-animation. At the end, if the owner's
 * buttonsHidden flag is set, it clears the flag and makes the four secondary buttons visible.
 */
package com.ralbenex.layout;

import android.animation.Animator;
import android.view.View;

class HomeAnimationListener implements Animator.AnimatorListener {
    final HomeLayoutHelper owner;
    HomeAnimationListener(HomeLayoutHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.settingBtn.setEnabled(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.buttonsHidden) {
            owner.buttonsHidden = false;
            owner.likeBtn.setVisibility(View.VISIBLE);
            owner.soundBtn.setVisibility(View.VISIBLE);
            owner.shareBtn.setVisibility(View.VISIBLE);
            owner.leaderBtn.setVisibility(View.VISIBLE);
        }
        owner.settingBtn.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) { }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.settingBtn.setEnabled(false);
    }

}
