package com.ralbenex.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Links to the app's store page: rating opens it, sharing sends its address as plain text.
 */
public class AppLinks {

    public static void rate(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void share(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
