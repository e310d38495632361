package com.ralbenex.logoquiz;

import android.content.DialogInterface;

class HomeExitListener implements DialogInterface.OnClickListener {
    final HomeScreen homeScreen;

    HomeExitListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (homeScreen.adView2.isLoaded()) { homeScreen.adView2.show(); }
        homeScreen.finish();
    }
}
