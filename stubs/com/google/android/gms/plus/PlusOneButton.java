/*
 * Stand-in for Google Play services' +1 button, which is not served here: a plain "+1" button
 * that opens the address it was initialised with.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class PlusOneButton extends TextView implements View.OnClickListener {
    private String url;
    private int requestCode;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xDB, 0x44, 0x37));
        setPadding(16, 8, 16, 8);
        setOnClickListener(this);
    }

    public void initialize(String url, int requestCode) {
        this.url = url;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        if (url != null) {
            ((Activity) getContext()).startActivityForResult(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
        }
    }
}
