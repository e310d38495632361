package com.ralbenex.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TtfTextView extends TextView {
	public TtfTextView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		String css = attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
		// A textStyle value present in the XML picks its style; a missing attribute or the literal
		// text "null" keeps the plain face.
		if (css == null || css.equals("null")) {
			setTypeface(Typeface.createFromAsset(context.getAssets(), "goudyo.ttf"));
		}
		else {
			setTypeface(Typeface.createFromAsset(context.getAssets(), "goudyo.ttf"),
					attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.BOLD));
		}

		
	}
}
