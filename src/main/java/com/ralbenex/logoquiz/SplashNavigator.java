/*
 * Runnable that leaves the splash screen: it opens HomeScreen with a fade transition and finishes
 * the splash activity, so Back does not return to it.
 */
package com.ralbenex.logoquiz;

import android.content.Intent;

import com.ralbenex.quiz.puzzle.logo.R;

class SplashNavigator implements Runnable {
    final SplashScreen splashScreen;

    SplashNavigator(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        Intent navigator = new Intent(splashScreen, HomeScreen.class);
        splashScreen.startActivity(navigator);
        splashScreen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        splashScreen.finish();
    }
}
