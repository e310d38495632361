/*
 * Dialog button handler for leaving the app: it shows the home screen's interstitial ad if one has
 * finished loading, then finishes the home screen either way.
 */
package com.ralbenex.logoquiz;

import android.content.DialogInterface;

class HomeExitListener implements DialogInterface.OnClickListener {
    final HomeScreen homeScreen;

    HomeExitListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (homeScreen.interstitialAd.isLoaded()) { homeScreen.interstitialAd.show(); }
        homeScreen.finish();
    }
}
