/*
 * Stand-in for the leaderboards of Google Play games services, which are not served here. It
 * keeps the best score submitted for each leaderboard in memory, and the Intent that shows a
 * leaderboard carries its id and that score.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.n;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    /** the leaderboards */
    public static final c_2 j = new c_2();

    private final Map<String, Integer> scores = new HashMap<String, Integer>();

    private c_2() { }

    /** submit a score */
    public void a(n client, String leaderboardId, int score) {
        checkConnected(client);
        Integer best = scores.get(leaderboardId);
        if (best == null || score > best) {
            scores.put(leaderboardId, score);
        }
    }

    /** the Intent that shows the leaderboard */
    public Intent a(n client, String leaderboardId) {
        checkConnected(client);
        Intent intent = new Intent(SHOW_LEADERBOARD);
        intent.putExtra("leaderboardId", leaderboardId);
        Integer best = scores.get(leaderboardId);
        intent.putExtra("score", best == null ? 0 : best);
        return intent;
    }

    private static void checkConnected(n client) {
        if (!client.e()) {
            throw new IllegalStateException("the client is not connected");
        }
    }
}
