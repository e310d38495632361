/*
 * Stand-in for the entry point of Google Play games services, which is not served here.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() { }
}
