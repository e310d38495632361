/*
 * Runnable that starts sign-in through the home screen's sign-in helper.
 */
package com.ralbenex.logoquiz;

class HomeRefreshTask implements Runnable {
    final HomeScreen homeScreen;

    HomeRefreshTask(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void run() {
        homeScreen.signInHelper.startSignIn();
    }
}
