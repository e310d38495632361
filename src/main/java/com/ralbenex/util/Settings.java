/*
 * Holds the app-wide settings in one lazily created object: default SharedPreferences for the
 * score and the sound flag, and one SoundPlayer for all screens. Both are made on first use with
 * the Context passed then, and reused after that.
 */
package com.ralbenex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Settings {
    private static Settings instance;
    private SharedPreferences preferences;
    private SoundPlayer soundPlayer;

    private Settings() {}

    /**
     * Only creation is synchronized; the other members are not.
     */
    public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            // Default preferences are tied to the app's package, so the Context used first makes
            // no difference to later reads.
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public SoundPlayer getSoundPlayer(Context context) {
        if (soundPlayer == null) {
            // The first caller's Context is kept inside the player for as long as this object
            // lives.
            soundPlayer = new SoundPlayer(context);
        }
        return soundPlayer;
    }

    public void saveScore(Context context, int score) {
        // commit writes to disk synchronously on the calling thread.
        getPreferences(context).edit().putInt("score", score).commit();
    }

    public void setSoundEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("sound", enabled).commit();
    }

    public boolean isSoundEnabled(Context context) {
        // Sound counts as on until it has first been switched off.
        return getPreferences(context).getBoolean("sound", true);
    }

    public int getScore(Context context) {
        return getPreferences(context).getInt("score", 0);
    }
}
