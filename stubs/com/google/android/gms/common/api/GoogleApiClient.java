/*
 * Stand-in for Google Play services' API client, its builder and its connection callbacks, which
 * are not served here. It signs in to no server: connecting succeeds while the device has an
 * active network and fails with NETWORK_ERROR without one, and the callbacks hear of it as they
 * would from the real client.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failureListener;
    private boolean connected;

    GoogleApiClient(Context context, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failureListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    public void connect() {
        if (connected) {
            return;
        }
        NetworkInfo network = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            connected = true;
            if (callbacks != null) { callbacks.onConnected(null); }
        } else if (failureListener != null) {
            failureListener.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private final List<String> apis = new ArrayList<String>();
        private ConnectionCallbacks callbacks;
        private OnConnectionFailedListener failureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }

        public Builder addApi(String api) {
            apis.add(api);
            return this;
        }

        /** the stand-in asks the player for no scope */
        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalStateException("must add at least one API");
            }
            return new GoogleApiClient(context, callbacks, failureListener);
        }
    }
}
