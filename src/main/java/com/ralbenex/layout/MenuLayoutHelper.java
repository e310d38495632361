/*
 * Sizes the menu screen's image, button container and four buttons through the inherited scaling
 * helpers; each method only sets layout params or padding on the views it is given.
 */
package com.ralbenex.layout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbenex.util.ScaledLayoutHelper;

public class MenuLayoutHelper extends ScaledLayoutHelper {

	public MenuLayoutHelper(int width, int height) {
		super(width, height);
	}

	public void applyImageLayout(ImageView imageView) {
		// A 150x150 image, centred horizontally, 20 scaled units below the top.
		RelativeLayout.LayoutParams params = relativeParams(150, 150);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.topMargin = scaleHeight(20);
		imageView.setLayoutParams(params);
	}

	public void applyContainerLayout(RelativeLayout buttonContainer) {
		buttonContainer.setPadding(scaleWidth(5), 0, scaleWidth(5), scaleHeight(10));
	}

	public void applyButtonLayouts(TextView button1, TextView button2, TextView button3, TextView button4) {
		// Each button gets its own params object, because one LayoutParams set on several views is
		// shared and a later margin change would move all of them.
		LinearLayout.LayoutParams params = linearParams(260, 40);
		params.topMargin = scaleHeight(5);
		button1.setLayoutParams(params);
		button1.setPadding(scaleWidth(8), scaleWidth(8), scaleWidth(8), scaleWidth(8));

		params = linearParams(260, 40);
		params.topMargin = scaleHeight(5);
		button2.setLayoutParams(params);
		button2.setPadding(scaleWidth(8), scaleWidth(8), scaleWidth(8), scaleWidth(8));

		params = linearParams(260, 40);
		params.topMargin = scaleHeight(5);
		button3.setLayoutParams(params);
		button3.setPadding(scaleWidth(8), scaleWidth(8), scaleWidth(8), scaleWidth(8));

		params = linearParams(260, 40);
		params.topMargin = scaleHeight(5);
		button4.setLayoutParams(params);
		button4.setPadding(scaleWidth(8), scaleWidth(8), scaleWidth(8), scaleWidth(8));
	}
}
