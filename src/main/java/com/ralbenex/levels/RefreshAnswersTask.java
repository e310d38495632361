/*
 * Rereads the isAnswered column for the fragment's level on a background thread and writes each
 * value into the matching item of fragment.levels. It then has the adapter redraw on the main
 * thread. It relies on the rows coming back in the same order and count that LoadLevelsTask used.
 */
package com.ralbenex.levels;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.ralbenex.level.LevelInfo;

/**
 * updates the answered state of each level
 */
class RefreshAnswersTask extends AsyncTask<Void, Void, Void> {

    RefreshAnswersTask(LevelFragment fragment) {
        this.fragment = fragment;
    }

    private final LevelFragment fragment;


    protected Void updateAnswers(Void... v) {
        final Activity activity = fragment.getActivity();
        Cursor c = null;
        if (activity != null){
            final Uri uri = Uri.parse("content://com.ralbenex.provider.LogoDbProvider/" + fragment.levelName);
            // Rows map to list items by position only, so the provider must return them in the
            // order of the first load.
            c = activity.getContentResolver().query(uri, new String[] {"isAnswered"}, null, null, null);
        }
        if (c != null) {
            c.moveToFirst();
            int count = c.getCount();
            // one item left over after full rows of three: a placeholder sits before the last item
            if (count % 3 == 1) {
                count--;
            }

            int i;
            // For 7 rows, count is 6: rows 0-5 update items 0-5, item 6 is the placeholder, and
            // row 6 goes to item 7.
            for (i = 0; i < count; i++) {
                LevelInfo li = fragment.levels.get(i);
                li.setStatus(c.getInt(0));
                c.moveToNext();
            }
            // skip the placeholder and update the last item behind it
            if (count < c.getCount()) {
                LevelInfo li = fragment.levels.get(i);
                li.setStatus(-123);
                li = fragment.levels.get(i + 1);
                li.setStatus(c.getInt(0));
            }
            c.close();
        }
        return null;
    }

    protected void refreshGrid(Void result) {
        super.onPostExecute(result);
        // Runs on the main thread, the only thread that may touch the adapter and the grid.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    protected Void doInBackground(Void...v) {
        return updateAnswers(v);
    }

    @Override
    protected void onPostExecute(Void result) {
        refreshGrid(result);
    }

}
