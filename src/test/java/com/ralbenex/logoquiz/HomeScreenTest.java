/*
 * Drives HomeScreen through its menu, sound toggle, store links, games sign-in, leaderboard, +1
 * button and exit dialog. start builds the screen with window focus and then idles a second, so
 * delayed work and connection callbacks posted at start-up run before any check. Network state is
 * switched through Robolectric's ConnectivityManager shadow: with no active network sign-in fails,
 * and restoring the saved network lets later attempts succeed. Each test starts from reset
 * singletons, so sound and score settings do not carry over.
 */
package com.ralbenex.logoquiz;

import static com.ralbenex.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.ralbenex.TestSupport;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ActivityController<HomeScreen> controller;
    private HomeScreen home;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void start() {
        // setup does not report window focus, so it is sent here as a device would send it.
        controller = Robolectric.buildActivity(HomeScreen.class).setup().windowFocusChanged(true);
        home = controller.get();
        idle(1000);
    }

    /** sets the device's network and returns the one it had */
    private static NetworkInfo setNetwork(NetworkInfo info) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo old = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return old;
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        // null when the click started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void settingButtonFoldsAndUnfoldsTheMenu() {
        start();
        View like = home.findViewById(R.id.likeBtn), setting = home.findViewById(R.id.settingBtn);
        assertEquals(View.VISIBLE, like.getVisibility());
        // While the menu is folded, the like button is visible but scaled to 0.
        assertEquals(0f, like.getScaleX(), 0f);
        assertTrue(setting.isEnabled());

        setting.performClick();
        // A second of idling lets the unfold animation reach its end scale of 1; the next click
        // folds it back to 0.
        idle(1000);
        assertEquals(1f, like.getScaleX(), 0f);
        setting.performClick();
        idle(1000);
        assertEquals(0f, like.getScaleX(), 0f);
    }

    @Test
    public void soundButtonFlipsFlagIconAndClickSounds() {
        start();
        View sound = home.findViewById(R.id.soundBtn);
        // The SoundPool inside the sound player, read by reflection so the test can see which
        // resources were played.
        SoundPool pool = ReflectionHelpers.getField(Settings.getInstance().getSoundPlayer(home), "soundPool");

        sound.performClick();
        assertFalse(Settings.getInstance().isSoundEnabled(home));
        assertEquals(R.drawable.sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        // Cleared so that only sounds played after muting are counted.
        shadowOf(pool).clearPlayed();
        home.findViewById(R.id.settingBtn).performClick();
        // With sound off, pressing another button plays no click.
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.buttonclick));

        sound.performClick();
        assertTrue(Settings.getInstance().isSoundEnabled(home));
        assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
        home.findViewById(R.id.settingBtn).performClick();
        // Once sound is back on, button presses play the click again.
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.buttonclick));
    }

    @Test
    public void playRateAndShareOpenTheirPages() {
        start();
        assertEquals(LevelScreen.class.getName(), click(R.id.playBtn).getComponent().getClassName());

        Intent rate = click(R.id.likeBtn);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ralbenex.quiz.puzzle.logo", rate.getDataString());

        Intent chooser = click(R.id.shareBtn);
        // Share wraps the send intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ralbenex.quiz.puzzle.logo",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void signsInOnCreateAndConnectsWhileStarted() {
        start();
        // Sign-in runs during start-up and reports success by toast; the games client connects on
        // its own and toasts "Connected".
        assertTrue(ShadowToast.showedToast("Sign in succeeded"));
        GoogleApiClient gamesClient = ReflectionHelpers.getField(home, "gamesClient");
        assertTrue(gamesClient.isConnected());
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        // Stopping the screen disconnects the games client.
        controller.pause().stop();
        assertFalse(gamesClient.isConnected());
    }

    @Test
    public void failedSignInIsToldAndOnlyOwnResultsRetryIt() {
        // With no active network, both sign-in and the games connection fail, each with its own
        // toast.
        NetworkInfo network = setNetwork(null);
        start();
        assertTrue(ShadowToast.showedToast("Sign in failed"));
        assertTrue(ShadowToast.showedToast("Connection Failed"));
        setNetwork(network);
        // Toasts are cleared so the checks below see only what these calls produce.
        ShadowToast.reset();

        // Request code 2 is not sign-in's, so the result is ignored and shows no toast.
        shadowOf(home).callOnActivityResult(2, Activity.RESULT_OK, new Intent());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Request code 1 is sign-in's: a cancelled result reports failure, and an OK result
        // reconnects and succeeds.
        shadowOf(home).callOnActivityResult(1, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast());
        shadowOf(home).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("Sign in succeeded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaderButtonSubmitsTheScoreWhenSignedInElseSignsIn() {
        // The stored score of 30 must reach the leaderboard intent.
        Settings.getInstance().saveScore(RuntimeEnvironment.getApplication(), 30);
        NetworkInfo network = setNetwork(null);
        start();
        ShadowToast.reset();
        // Without a network, the leader button starts no activity and tries sign-in again, which
        // fails.
        assertNull(click(R.id.leaderBtn));
        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast());

        setNetwork(network);
        home.findViewById(R.id.leaderBtn).performClick();
        ShadowActivity.IntentForResult board = shadowOf(home).getNextStartedActivityForResult();
        // With the network back, the button opens the leaderboard for a result with request code
        // 123 and the score as an extra.
        assertEquals(123, board.requestCode);
        assertEquals(Leaderboards.SHOW_LEADERBOARD, board.intent.getAction());
        assertEquals(30, board.intent.getIntExtra("score", -1));
    }

    @Test
    public void backAsksBeforeExitingAndYesShowsTheInterstitial() {
        start();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage());
        // The positive button only closes the dialog; the screen keeps running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The negative button shows the interstitial and finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(home.interstitialAd.isShown());
        assertTrue(home.isFinishing());
    }

    @Test
    public void plusOneButtonOpensTheStoreAddressGivenOnResume() {
        start();
        // The +1 button opens, for a result, the store page address of this package.
        home.findViewById(R.id.plus_one_standard_button).performClick();
        ShadowActivity.IntentForResult plus = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("https://play.google.com/store/apps/details?id=com.ralbenex.quiz.puzzle.logo",
                plus.intent.getDataString());
    }
}
