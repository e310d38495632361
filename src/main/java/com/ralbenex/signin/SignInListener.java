/*
 * Callbacks through which a sign-in attempt reports its outcome.
 */
package com.ralbenex.signin;

public interface SignInListener {
    void onSignInFailed();

    void onSignInSucceeded();
}
