package com.ralbenex.levels;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralbenex.level.LevelInfo;
import com.ralbenex.adapter.LevelGridAdapter;
import com.ralbenex.logoquiz.LevelScreen;

import java.util.ArrayList;

class LoadLevelsTask extends AsyncTask<Void, Void, Void> {

    LoadLevelsTask(final LevelFragment fragment) {
        this.fragment = fragment;
    }
    private final LevelFragment fragment;
    // rows read in the background, handed to the fragment's list on the main thread
    private final ArrayList<LevelInfo> loaded = new ArrayList<LevelInfo>();

    /**
     * Reads columns by their position in the query projection: 0 is id, 1 the image name, 2
     * isAnswered. An unknown drawable name yields resource id 0. Title and logo name stay unset.
     */
    private void addLevelFromCursor(final Cursor c) {
        final int id = c.getInt(0);
        final String drawableName = c.getString(1);
        final int drawable = fragment.getResources().getIdentifier(drawableName, "drawable", "com.ralbenex.quiz.puzzle.logo");
        final int status = c.getInt(2);
        final LevelInfo level = new LevelInfo();
        level.setId(id);
        level.setStatus(status);
        level.setImageRes(drawable);
        loaded.add(level);
    }

    /**
     * Runs on the background thread. If the fragment is detached, no query is made and nothing is
     * loaded.
     */
    protected Void loadLevels(Void...v) {
        final Activity activity = fragment.getActivity();
        Cursor c = null;
        if (activity != null){
            final Uri uri = Uri.parse("content://com.ralbenex.provider.LogoDbProvider/" + fragment.levelName);
            c = activity.getContentResolver().query(uri, new String[] {"id", "image", "isAnswered"}, null, null, null);
        }
        if (c != null) {
            c.moveToFirst();
            int count = c.getCount();
            // one item left over after full rows of three: a placeholder goes before the last item
            if (count % 3 == 1) {
                count--;
            }
            int i = 0;
            while (i < count) {
                addLevelFromCursor(c);
                i++;
                c.moveToNext();
            }
            // The loop stopped one row short, so the cursor stands on the last row here. Example:
            // 7 rows give count 6. Rows 0-5 are added, then the placeholder, then row 6, 8 entries
            // in all, so in rows of three the last item sits in the middle column.
            if (count < c.getCount()) {
                LevelInfo placeholder = new LevelInfo();
                placeholder.setId(-123);
                placeholder.setStatus(-123);
                placeholder.setImageRes(0);
                loaded.add(placeholder);
                addLevelFromCursor(c);
            }
            c.close();
        }
        return null;
    }

    /**
     * Runs on the main thread. A null adapter means the view is not created yet, and onCreateView
     * then reuses the adapter built here.
     */
    protected void showLevels(Void result) {
        super.onPostExecute(result);
        fragment.levels.addAll(loaded);
        // first callback; no need to call notifyDataSetChanged
        if (fragment.adapter == null) {
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null)
                fragment.adapter = new LevelGridAdapter(activity, fragment.levels, ((LevelScreen)fragment.getActivity()).layoutHelper);
        }
        // second callback
        else {
            // The view already exists, so the grid only needs to redraw with the new entries.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Void doInBackground(Void...v) {
        return loadLevels(v);
    }

    @Override
    protected void onPostExecute(Void result) {
        showLevels(result);
    }

}
