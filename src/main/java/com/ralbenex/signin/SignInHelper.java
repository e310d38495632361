package com.ralbenex.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;

/**
 * Signs the player in to the games service through its own client and tells the listener the
 * outcome. Activity results count only when they carry this helper's request code.
 */
public class SignInHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private final int requestCode;
    private final GoogleApiClient client;
    private SignInListener listener;
    private boolean signInInProgress;

    public SignInHelper(Activity activity, int requestCode) {
        this.requestCode = requestCode;
        client = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).build();
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    public void connect(Activity activity) {
        client.connect();
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    public boolean isSignInInProgress() {
        return signInInProgress;
    }

    public GoogleApiClient getClient() {
        return client;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return;
        }
        signInInProgress = false;
        if (resultCode == Activity.RESULT_OK) {
            client.connect();
        } else {
            listener.onSignInFailed();
        }
    }

    /**
     * Starts sign-in at the player's request; a player already signed in is told so at once.
     */
    public void startSignIn() {
        if (client.isConnected()) {
            listener.onSignInSucceeded();
            return;
        }
        signInInProgress = true;
        client.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        signInInProgress = false;
        listener.onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) { }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        signInInProgress = false;
        listener.onSignInFailed();
    }
}
