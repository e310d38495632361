/*
 * Applies scaled padding, spacing and icon sizes to the level screen's title strip, its grid and
 * the icons in each grid cell; the width and height are handed to the base class.
 */
package com.ralbenex.layout;

import android.support.v4.view.PagerTitleStrip;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralbenex.util.ScaledLayoutHelper;

public class LevelLayoutHelper extends ScaledLayoutHelper {

	public LevelLayoutHelper(int width, int height) {
		super(width, height);
	}

	public void applyStripLayout(PagerTitleStrip pagerTitle) {
		pagerTitle.setPadding(scaleWidth(5), 0, scaleWidth(5), 0);
	}

	public void applyGridLayout(GridView gridView) {
		gridView.setHorizontalSpacing(scaleWidth(10));
		gridView.setVerticalSpacing(scaleWidth(10));
		gridView.setPadding(0, scaleHeight(5), 0, scaleHeight(50));
	}

	public void applyIconLayouts(ImageView centerIcon, ImageView bottomIcon) {
		RelativeLayout.LayoutParams params = relativeParams(90, 90);
		params.setMargins(scaleWidth(5), scaleWidth(5), scaleWidth(5), scaleWidth(5));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		centerIcon.setLayoutParams(params);

		// The 20x20 icon sits in the cell's bottom-right corner, over the 90x90 icon that is
		// centred with 5-unit margins.
		params = relativeParams(20, 20);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bottomIcon.setLayoutParams(params);
	}
}
