/*
 * Feeds a pager one LevelFragment per entry of three parallel lists indexed by position (names,
 * statuses and level ids), so the other two must be at least as long as names. It remembers each
 * fragment it hands out so that refreshStatuses can push fresh lock states to them.
 */
package com.ralbenex.levels;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

public class LevelPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> names;
    private ArrayList<Integer> statuses;
    private ArrayList<Integer> levelIds;
    /**
     * Maps position to fragment. It is filled in instantiateItem, which also catches fragments the
     * FragmentManager restored without calling getItem.
     */
    private SparseArray<LevelFragment> fragments = new SparseArray<LevelFragment>();

    public LevelPagerAdapter(FragmentManager fm, ArrayList<String> names, ArrayList<Integer> statuses,
            ArrayList<Integer> levelIds) {
        super(fm);
        this.names = names;
        this.statuses = statuses;
        this.levelIds = levelIds;
    }

    @Override
    public Fragment getItem(int pos) {
        String name = names.get(pos);
        int status = statuses.get(pos);
        int id = levelIds.get(pos);

        return LevelFragment.newInstance(name, status, id);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        LevelFragment fragment = (LevelFragment) super.instantiateItem(container, pos);
        fragments.put(pos, fragment);
        return fragment;
    }

    /**
     * Gives each page made so far the lock state of the statuses list, which its owner has just
     * reloaded in place.
     */
    public void refreshStatuses() {
        for (int i = 0; i < fragments.size(); i++) {
            // keyAt gives the page position; for example, page 2 takes statuses.get(2).
            fragments.valueAt(i).setLockState(statuses.get(fragments.keyAt(i)));
        }
    }

    /**
     * builds the tag name of the fragment for the given view id and position
     */
    public String makeFragmentName(int id, long pos) {
        // Uses the same tag format FragmentPagerAdapter gives its fragments, such as
        // android:switcher:7:0 for view id 7, item 0.
        return "android:switcher:" + id + ":" + pos;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles count from 1: position 0 shows Level 1.
        return "Level " + (position + 1);
    }

}
