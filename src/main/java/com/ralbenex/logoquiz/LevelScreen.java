/*
 * Level picker. onCreate builds the pager and starts loader 0, which reads every column of the
 * provider's LEVEL_LIST table. populateLevels fills parallel id, name and status lists and hands
 * them to a new LevelPagerAdapter. On each resume after the first, loader 1 rereads only the
 * status column and asks the adapter to refresh. LevelPageChangeListener reads and updates
 * currentPage and levelStatuses as pages change.
 */
package com.ralbenex.logoquiz;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ralbenex.layout.LevelLayoutHelper;
import com.ralbenex.levels.LevelPagerAdapter;
import com.ralbenex.quiz.puzzle.logo.R;

import java.util.ArrayList;

public class LevelScreen extends BaseAdActivity implements LoaderManager.LoaderCallbacks {
    ViewPager viewPager;

    LevelPagerAdapter adapter;

    public LevelLayoutHelper layoutHelper;
    /**
     * Indexed by pager position, in the same order as levelIds and levelNames.
     */
    ArrayList<Integer> levelStatuses = new ArrayList<Integer>();

    private ArrayList<Integer> levelIds = new ArrayList<Integer>();
    private ArrayList<String> levelNames = new ArrayList<String>();

    int currentPage = 0;

    /**
     * Skips the status reload on the resume that follows onCreate, since loader 0 supplies fresh
     * data then.
     */
    private boolean firstResume = true;

    /**
     * Branches on loader id. Id 0 rebuilds all three lists from columns 0, 1 and 2 and creates the
     * adapter. Id 1 reads only column 0, which is status, because that loader's projection holds
     * just that column.
     */
    public void populateLevels(Loader loader, Cursor cursor) {
        switch(loader.getId()){
            case 0:
                //first load
                if (cursor != null) {
                    cursor.moveToFirst();
                    // Cleared so a repeated delivery from loader 0 does not append duplicates.
                    levelIds.clear(); levelNames.clear(); levelStatuses.clear();

                    for (int x = 0; x < cursor.getCount(); x++) {
                        levelIds.add(cursor.getInt(0));
                        levelNames.add(cursor.getString(1));
                        levelStatuses.add(cursor.getInt(2));

                        cursor.moveToNext();
                    }

                    // The adapter receives these same list objects; no copies are made here.
                    adapter = new LevelPagerAdapter(getSupportFragmentManager(), levelNames, levelStatuses, levelIds);
                    viewPager.setAdapter(adapter);
                }

                break;

            case 1:
                //update load
                if (cursor != null) {
                    cursor.moveToFirst();
                    // Refilled in place, so the list object given to the adapter is the one
                    // updated. Status i still lines up with levelIds i only if the provider
                    // returns rows in the same order both times.
                    levelStatuses.clear();

                    for (int x = 0; x < cursor.getCount(); x++) {
                        levelStatuses.add(cursor.getInt(0));
                        cursor.moveToNext();
                    }

                    // The adapter is null when loader 0 produced no cursor; the statuses are still
                    // stored for the page listener.
                    if (adapter != null) { adapter.refreshStatuses(); }
                }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.level_screen;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return findViewById(R.id.levelScreenAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager = findViewById(R.id.viewPager);
        layoutHelper = new LevelLayoutHelper(screenWidth, screenHeight);
        layoutHelper.applyStripLayout(findViewById(R.id.pagerTitleStrip));
        viewPager.setOnPageChangeListener(new LevelPageChangeListener(this));

        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle bundle) {
        CursorLoader loader = null;
        // Both loaders read the LEVEL_LIST table through the app's own content provider; id 0
        // fetches all columns and id 1 only status.
        Uri uri = Uri.parse("content://com.ralbenex.provider.LogoDbProvider/LEVEL_LIST");

        switch (id) {
            case 0:
                loader = new CursorLoader(this, uri, null, null, null, null);
                break;

            case 1:
                String[] projection = { "status" };
                loader = new CursorLoader(this, uri, projection, null, null, null);
                break;

            default:
        }

        // Unknown ids return null.
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        populateLevels(loader, (Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    protected void onResume() {
        if (firstResume) { firstResume = false; }
        else {
            // Restarting rather than initialising forces a fresh query, which picks up statuses
            // changed while another screen was in front.
            getLoaderManager().restartLoader(1, null, this);
        }
        super.onResume();
    }
}
