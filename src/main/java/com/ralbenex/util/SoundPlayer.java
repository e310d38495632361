/*
 * Loads four clips into one SoundPool and plays them under keys 1 to 4: click, win, wrong and
 * woosh. After release, play does nothing, and the object cannot be reloaded.
 */
package com.ralbenex.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.ralbenex.quiz.puzzle.logo.R;

import java.util.HashMap;

public class SoundPlayer {
    private SoundPool soundPool;
    private HashMap<Integer, Integer> sounds;

    public SoundPlayer(Context context) {
        // Before Lollipop the old constructor is used with 3 streams on the music stream; newer
        // versions use the builder with 4 streams and default attributes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }else{
            soundPool= new SoundPool.Builder()
                .setMaxStreams(4)
                .build();
        }

        sounds = new HashMap<Integer, Integer>();
        // SoundPool loads in the background, so a play call made before loading ends can be
        // silent.
        sounds.put(1, soundPool.load(context, R.raw.buttonclick, 1));
        sounds.put(2, soundPool.load(context, R.raw.sound1, 1));
        sounds.put(3, soundPool.load(context, R.raw.wrong1, 1));
        sounds.put(4, soundPool.load(context, R.raw.woosh, 1));
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public void play(int id) {
        if (soundPool != null) {
            // A key other than 1–4 makes get return null, and unboxing it throws. The arguments
            // give full volume on both channels, priority 1, no loop and normal speed.
            soundPool.play(sounds.get(id), 1, 1, 1, 0, 1);
        }
    }
}
