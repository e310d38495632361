/*
 * Feeds a grid with one cell per LevelInfo in a list held by reference, so getCount and getView
 * read whatever the list holds at call time. Each cell is a RelativeLayout holding two ImageViews,
 * placed by LevelLayoutHelper. Picasso loads the logo through RoundedBitmapTransform, and the
 * answered mark is switched on or off by visibility.
 */
package com.ralbenex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralbenex.layout.LevelLayoutHelper;
import com.ralbenex.level.LevelInfo;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.RoundedBitmapTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One cell per entry of the shared levels list: the question's logo, rounded, in the centre, and a
 * mark at the bottom once it is answered (status 1). The placeholder entry (imageRes 0) stays empty.
 */
public class LevelGridAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<LevelInfo> levels;
    private LevelLayoutHelper layoutHelper;

    public LevelGridAdapter(Activity activity, ArrayList<LevelInfo> levels,
            LevelLayoutHelper layoutHelper) {
        this.activity = activity;
        this.levels = levels;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int pos) {
        return levels.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so an id names a level only while the list keeps its
        // order.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        LevelInfo info = levels.get(pos);
        // A fresh cell is built on each call, so nothing shown for an earlier row can carry over
        // into this one.
        RelativeLayout cell = new RelativeLayout(activity);
        ImageView centerIcon = new ImageView(activity);
        ImageView bottomIcon = new ImageView(activity);
        // Both icons get their layout from the helper before they join the cell: the first is the
        // centre logo, the second the bottom mark.
        layoutHelper.applyIconLayouts(centerIcon, bottomIcon);
        cell.addView(centerIcon);
        cell.addView(bottomIcon);

        if (info.getImageRes() != 0) {
            Picasso.with(activity).load(info.getImageRes())
                    .transform(new RoundedBitmapTransform()).into(centerIcon);
        }
        // The mark image is set on every cell and only its visibility changes; INVISIBLE keeps its
        // place in the layout, where GONE would not.
        bottomIcon.setImageResource(R.drawable.answered);
        bottomIcon.setVisibility(info.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        return cell;
    }
}
