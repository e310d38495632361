package com.ralbenex.logoquiz;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.ralbenex.quiz.puzzle.logo.R;

/**
 * The launcher: shows the splash, then SplashNavigator opens the home screen.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        new Handler().postDelayed(new SplashNavigator(this), 2000);
    }
}
