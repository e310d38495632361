/*
 * Serves as the main menu and holds the Google sign-in and Play Games wiring. onCreate builds the
 * menu layout helper, a SignInHelper with this activity as listener, an interstitial ad and a
 * GoogleApiClient for the Plus API, then builds the exit dialog and starts sign-in. onStart
 * connects the client and onStop disconnects it; its callbacks only show toasts. Clicks play the
 * click sound, then open the leaderboard, start LevelScreen, toggle sound, or call AppLinks to
 * rate or share. Back opens an exit confirmation.
 */
package com.ralbenex.logoquiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;
import com.ralbenex.common.AdBannerLoader;
import com.ralbenex.common.AppLinks;
import com.ralbenex.signin.SignInHelper;
import com.ralbenex.signin.SignInListener;
import com.ralbenex.layout.HomeLayoutHelper;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.Settings;

public class HomeScreen extends BaseAdActivity implements
        View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SignInListener {

    SignInHelper signInHelper;
    InterstitialAd interstitialAd;
    /**
     * Built once in onCreate and reused on every back press.
     */
    AlertDialog exitDialog;

    /**
     * These three callbacks belong to gamesClient and only report its state as toasts.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Toast.makeText(this, "Connection suspended", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Toast.makeText(this, "Connected", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "Connection Failed", Toast.LENGTH_SHORT).show();
    }

    private HomeLayoutHelper menuHelper;

    private GoogleApiClient gamesClient;
    private PlusOneButton plusButton;

    /**
     * Asks the helper to connect first. If already signed in, it submits the score and opens the
     * leaderboard with request code 123, whose result reaches onActivityResult and then the
     * helper. Otherwise it starts sign-in, unless one is already under way.
     */
    private void showLeaderboard(String leaderboardId, int score) {
        if (this.signInHelper != null) {
            this.signInHelper.connect(this);
        }
        if (this.isSignedIn()) {
            Games.Leaderboards.submitScore(this.signInHelper.getClient(), leaderboardId, score);
            this.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                    this.signInHelper.getClient(), leaderboardId), 123);
        } else if (!this.signInHelper.isSignInInProgress()) {
            this.signIn();
        }
    }

    private void setupExitDialog() {
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setMessage("Do you really want to exit?");
        // The "yes" label sits on the negative button with HomeExitListener, and "No" on the
        // positive button with HomeDismissListener.
        exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "yes",
                new HomeExitListener(this));
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, "No",
                new HomeDismissListener(this));
    }

    private void signIn() {
        try {
            // Called on the UI thread, runOnUiThread runs the task at once, so exceptions from it
            // land in this catch and are only printed.
            runOnUiThread(new HomeRefreshTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSignedIn() {
        return this.signInHelper.isSignedIn();
    }

    @Override
    public void onSignInFailed() {
        Toast.makeText(this, "Sign in failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSignInSucceeded() {
        Toast.makeText(this, "Sign in succeeded", Toast.LENGTH_LONG).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_screen;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, the leaderboard's included, is passed on to the sign-in helper.
        this.signInHelper.handleActivityResult(requestCode, resultCode,
                data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself.
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        Settings settings = Settings.getInstance();
        if (settings.isSoundEnabled(this)) {
            settings.getSoundPlayer(this).play(1);
        }

        switch (v.getId()) {
            case R.id.leaderBtn:
                showLeaderboard("YOUR_LEADERBOARD_ID", settings.getScore(this));
                break;
            case R.id.playBtn:
                startActivity(new Intent(this, LevelScreen.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            // The click sound above has already played under the old setting; this branch flips
            // the saved flag and the icon to match.
            case R.id.soundBtn:
                if (settings.isSoundEnabled(this)) {
                    settings.setSoundEnabled(this, false);
                    menuHelper.setSoundIcon(false);
                } else {
                    settings.setSoundEnabled(this, true);
                    menuHelper.setSoundIcon(true);
                }
                break;
            case R.id.likeBtn:
                AppLinks.rate(this);
                break;
            case R.id.settingBtn:
                menuHelper.toggleMenu();
                break;
            case R.id.shareBtn:
                AppLinks.share(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // screenWidth and screenHeight are inherited fields of the base class.
        menuHelper = new HomeLayoutHelper(this, screenWidth, screenHeight);
        menuHelper.setButtonListener(this);

        signInHelper = new SignInHelper(this, 1);
        signInHelper.setListener(this);

        interstitialAd = new InterstitialAd(this);
        AdBannerLoader.load(interstitialAd);

        gamesClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).build();

        plusButton = findViewById(R.id.plus_one_standard_button);

        setupExitDialog();
        // Sign-in starts at launch, before any button is pressed.
        this.signIn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SoundPlayer that Settings shares with the other screens.
        Settings.getInstance().getSoundPlayer(this).release();
    }

    @Override
    protected void onResume() {
        // Initialized on every resume, before super.onResume, with the app's store page and
        // request code 1.
        plusButton.initialize(
                "https://play.google.com/store/apps/details?id=com.ralbenex.quiz.puzzle.logo",
                1);
        super.onResume();
    }
    @Override
    protected void onStart() {
        if (this.gamesClient != null) {
            // Called before super.onStart, and onStop undoes it.
            this.gamesClient.connect();
        }
        super.onStart();
    }
    @Override
    protected void onStop() {
        // Disconnects before super.onStop, mirroring the connect in onStart.
        if (this.gamesClient != null) {
            this.gamesClient.disconnect();
        }
        super.onStop();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Regaining focus, for example after the exit dialog closes or another activity
            // returns, folds the expanded buttons back in.
            menuHelper.collapseButtons();
        }
    }
}
