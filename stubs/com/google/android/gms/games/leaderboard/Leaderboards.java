/*
 * Stand-in for the leaderboards of Google Play games services, which are not served here. It
 * keeps the best score submitted for each leaderboard in memory, and the Intent that shows a
 * leaderboard carries its id and that score.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Leaderboards {
    public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    private final Map<String, Integer> scores = new HashMap<String, Integer>();

    public void submitScore(GoogleApiClient client, String leaderboardId, int score) {
        checkConnected(client);
        Integer best = scores.get(leaderboardId);
        if (best == null || score > best) {
            scores.put(leaderboardId, score);
        }
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        checkConnected(client);
        Intent intent = new Intent(SHOW_LEADERBOARD);
        intent.putExtra("leaderboardId", leaderboardId);
        Integer best = scores.get(leaderboardId);
        intent.putExtra("score", best == null ? 0 : best);
        return intent;
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("the client is not connected");
        }
    }
}
