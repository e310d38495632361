/*
 * Stand-in for the builder of Google Play services' API client, which is not served here.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class o {
    private final Context context;
    private final List<String> apis = new ArrayList<String>();
    private q callbacks;
    private r failureListener;

    public o(Context context) {
        this.context = context;
    }

    public o a(q callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public o a(r failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    /** adds an API or a scope */
    public o a(String api) {
        apis.add(api);
        return this;
    }

    /** build */
    public n b() {
        if (apis.isEmpty()) {
            throw new IllegalStateException("must add at least one API");
        }
        return new n(context, callbacks, failureListener);
    }
}
