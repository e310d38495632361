/*
 * Shows the details of a logo the player has just answered correctly. onCreate reads a serialized
 * LevelInfo under "bean" and a point count under "points" from the launching intent. It fills the
 * points label, the description, the underlined title and the logo image, then attaches this
 * activity as listener for three buttons. GameScreen starts this screen for a result, so finishing
 * it returns control to GameScreen.onActivityResult.
 */
package com.ralbenex.logoquiz;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbenex.common.AppLinks;
import com.ralbenex.level.LevelInfo;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.Settings;

public class DetailScreen extends BaseAdActivity implements
        View.OnClickListener {
    /**
     * Set only in onCreate, which dereferences it at once, so the launching intent must carry a
     * "bean" extra; the read-more branch of onClick also reads its URL.
     */
    private LevelInfo bean;
    /**
     * Falls back to 0 when the extra is absent; GameScreen passes 10.
     */
    private int points;

    @Override
    protected int getLayoutId() {
        return R.layout.detail_screen;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return findViewById(R.id.detailScreenAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        Settings settings = Settings.getInstance();
        // The click sound (key 1 in SoundPlayer) plays before the switch, so every listened button
        // makes it, including ones that leave the screen.
        if (settings.isSoundEnabled(this)) {
            settings.getSoundPlayer(this).play(1);
        }
        switch (v.getId()) {
            case R.id.next:
                // GameScreen.onActivityResult ignores the result code, so finishing here and
                // leaving by the back button lead to the same score update there.
                this.finish();
                break;
            case R.id.readMore:
                Intent i = new Intent(this, WebActivity.class);
                // WebActivity receives the address under the key "code".
                i.putExtra("code", bean.getUrl());
                this.startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.reviewUs:
                AppLinks.rate(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // getSerializableExtra yields a deserialized object, so status changes made to it here
        // would not reach GameScreen's list.
        bean = (LevelInfo) i.getSerializableExtra("bean");
        points = i.getIntExtra("points", 0);

        ((TextView) findViewById(R.id.detailScreenPointTV)).setText("Points: "
                + points);

        ((TextView) findViewById(R.id.interestingfactDetailView))
                .setText(bean.getDescription());
        ((TextView) findViewById(R.id.detailScreeAnswerTV)).setText(Html
                .fromHtml("<u>" + bean.getTitle() + "</u>"));

        // The image is looked up by the logo name, and getIdentifier returns 0 when no drawable has
        // that name.
        int resID = getResources().getIdentifier(bean.getLogoName(), "drawable",
                getPackageName());

        ((ImageView) findViewById(R.id.detailScreenImageView))
                .setImageResource(resID);

        // The switch in onClick matches these three ids; any other view given this listener only
        // plays the click sound.
        findViewById(R.id.readMore).setOnClickListener(this);
        findViewById(R.id.reviewUs).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
    }
}
