package com.ralbenex.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.o;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;

/**
 * Signs the player in to the games service through its own client and tells the listener the
 * outcome. Activity results count only when they carry this helper's request code.
 */
public class SignInHelper implements q, r {
    private final int requestCode;
    private final n client;
    private SignInListener listener;
    private boolean signInInProgress;

    public SignInHelper(Activity activity, int requestCode) {
        this.requestCode = requestCode;
        client = new o(activity).a((q) this).a((r) this)
                .a(com.google.android.gms.plus.d.c).a(com.google.android.gms.plus.d.d).b();
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    public void connect(Activity activity) {
        client.c();
    }

    public boolean isSignedIn() {
        return client.e();
    }

    public boolean isSignInInProgress() {
        return signInInProgress;
    }

    public n getClient() {
        return client;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return;
        }
        signInInProgress = false;
        if (resultCode == Activity.RESULT_OK) {
            client.c();
        } else {
            listener.onSignInFailed();
        }
    }

    /**
     * Starts sign-in at the player's request; a player already signed in is told so at once.
     */
    public void e() {
        if (client.e()) {
            listener.onSignInSucceeded();
            return;
        }
        signInInProgress = true;
        client.c();
    }

    @Override
    public void a(Bundle connectionHint) {
        signInInProgress = false;
        listener.onSignInSucceeded();
    }

    @Override
    public void a(int cause) { }

    @Override
    public void a(ConnectionResult result) {
        signInInProgress = false;
        listener.onSignInFailed();
    }
}
