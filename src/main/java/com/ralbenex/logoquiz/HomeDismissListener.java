/*
 * Dialog button handler that only hides the home screen's exit dialog and leaves the activity
 * running.
 */
package com.ralbenex.logoquiz;

import android.content.DialogInterface;

class HomeDismissListener implements DialogInterface.OnClickListener {
    final HomeScreen homeScreen;

    HomeDismissListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        homeScreen.exitDialog.hide();
    }
}
