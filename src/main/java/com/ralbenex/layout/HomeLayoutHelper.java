/*
 * Positions the home screen's header, play button, plus_one_standard_button, settings container
 * and five round buttons, then animates the four secondary buttons fanning out from the settings
 * button and folding back into it. The constructor lays everything out at once. collapseButtons
 * must then run once, after the views have their final positions, because it reads those
 * positions, builds both animators and folds the menu closed. After that, toggleMenu alternates
 * between the two animators. HomeAnimationListener reads settingBtn, the four buttons and
 * buttonsHidden through the package-private fields.
 */
package com.ralbenex.layout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbenex.logoquiz.HomeScreen;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.ScaledLayoutHelper;

public class HomeLayoutHelper extends ScaledLayoutHelper {

	private TextView playButton;
	ImageView settingBtn;
	ImageView shareBtn;
	ImageView likeBtn;
	ImageView soundBtn;
	ImageView leaderBtn;
	/**
	 * True once the expand set was the last one started; toggleMenu flips it.
	 */
	private boolean menuOpen;
	/**
	 * Guards collapseButtons so the animators are built, and the first collapse runs, only once.
	 */
	private boolean animationStarted;
	private AnimatorSet expandAnimator;
	private AnimatorSet collapseAnimator;
	/**
	 * Set by collapseButtons just before the first collapse; HomeAnimationListener clears it when
	 * that animation ends and makes the four buttons visible.
	 */
	boolean buttonsHidden;
	private HomeScreen screen;


	public HomeLayoutHelper(HomeScreen screen, int width, int height) {
		super(width, height);
		this.screen = screen;
		layoutViews();
	}


	/**
	 * Stacks the views upward from the bottom: settingContainer sits on the parent bottom,
	 * plus_one_standard_button directly above it and the play button above that, so resizing one
	 * shifts the ones above it.
	 */
	private void layoutViews() {
		RelativeLayout.LayoutParams params = relativeParams(250, 85);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.topMargin = scaleHeight(20);
		screen.findViewById(R.id.headerImage).setLayoutParams(params);

		params = relativeParams(150, 41);
		params.bottomMargin = scaleHeight(15);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ABOVE, R.id.plus_one_standard_button);
		playButton = screen.findViewById(R.id.playBtn);
		playButton.setLayoutParams(params);

		// -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
		params = relativeParams(-2, -2);
		params.bottomMargin = scaleHeight(5);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ABOVE, R.id.settingContainer);
		screen.findViewById(R.id.plus_one_standard_button).setLayoutParams(params);

		params = relativeParams(250, 170);
		params.bottomMargin = scaleHeight(55);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		screen.findViewById(R.id.settingContainer).setLayoutParams(params);

		// The four 40x40 buttons chain left to right with RIGHT_OF. The outer two get a top margin
		// of 70 and the inner two 30, so the inner pair sits higher and the row forms an arch.
		params = relativeParams(40, 40);
		params.topMargin = scaleHeight(70);
		params.leftMargin = scaleWidth(20);
		likeBtn = screen.findViewById(R.id.likeBtn);
		likeBtn.setLayoutParams(params);

		params = relativeParams(40, 40);
		params.topMargin = scaleHeight(30);
		params.leftMargin = scaleWidth(15);
		params.addRule(RelativeLayout.RIGHT_OF, R.id.likeBtn);
		soundBtn = screen.findViewById(R.id.soundBtn);
		soundBtn.setLayoutParams(params);

		params = relativeParams(40, 40);
		params.topMargin = scaleHeight(30);
		params.leftMargin = scaleWidth(20);
		params.addRule(RelativeLayout.RIGHT_OF, R.id.soundBtn);
		shareBtn = screen.findViewById(R.id.shareBtn);
		shareBtn.setLayoutParams(params);

		params = relativeParams(40, 40);
		params.topMargin = scaleHeight(70);
		params.leftMargin = scaleWidth(15);
		params.addRule(RelativeLayout.RIGHT_OF, R.id.shareBtn);
		leaderBtn = screen.findViewById(R.id.leaderBtn);
		leaderBtn.setLayoutParams(params);

		params = relativeParams(50, 50);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		settingBtn = screen.findViewById(R.id.settingBtn);
		settingBtn.setLayoutParams(params);
	}





	/**
	 * expandAnimator and collapseAnimator stay null until collapseButtons builds them, so that
	 * call must come first. menuOpen flips right after start: from the closed state, the first
	 * call runs the expand set and leaves menuOpen true.
	 */
	public synchronized void toggleMenu() {
		if (menuOpen)
			collapseAnimator.start();
		else
			expandAnimator.start();
		menuOpen = !menuOpen;
	}

	/**
	 * One listener serves all six clickable views; it receives the clicked View and can tell them
	 * apart from it.
	 */
	public void setButtonListener(View.OnClickListener listener) {
		settingBtn.setOnClickListener(listener);
		playButton.setOnClickListener(listener);
		soundBtn.setOnClickListener(listener);
		leaderBtn.setOnClickListener(listener);
		likeBtn.setOnClickListener(listener);
		shareBtn.setOnClickListener(listener);
	}

	public void setSoundIcon(boolean enable) {

		if (enable) {
			soundBtn.setBackgroundResource(R.drawable.sound_on);
		} else {
			soundBtn.setBackgroundResource(R.drawable.sound_off);
		}
	}

	public void collapseButtons() {
		if (!animationStarted) {
			animationStarted = true;
			// The fold point is the settings button's top-left corner shifted by a scaled 5 units
			// on both axes; the y shift also goes through scaleWidth.
			float settingX = this.settingBtn.getX() + scaleWidth(5);
			float settingY = this.settingBtn.getY() + scaleWidth(5);

			// Each button gets two sets. Expand moves it from the fold point to the position read
			// now and scales it to 1; collapse does the reverse and scales it to 0. For example, a
			// like button at x=40 with the fold point at x=150 expands 150→40 and collapses
			// 40→150.
			ObjectAnimator x = ObjectAnimator.ofFloat(likeBtn, "x", settingX, likeBtn.getX());
			ObjectAnimator y = ObjectAnimator.ofFloat(likeBtn, "y", settingY, likeBtn.getY());
			ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(likeBtn, PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
			AnimatorSet expandLikeBtn = new AnimatorSet();
			expandLikeBtn.play(x).with(y).with(scaleUp);

			x = ObjectAnimator.ofFloat(likeBtn, "x", likeBtn.getX(), settingX);
			y = ObjectAnimator.ofFloat(likeBtn, "y", likeBtn.getY(), settingY);
			scaleUp = ObjectAnimator.ofPropertyValuesHolder(likeBtn, PropertyValuesHolder.ofFloat("scaleX", 0.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f));
			AnimatorSet collapseLikeBtn = new AnimatorSet();
			collapseLikeBtn.play(x).with(y).with(scaleUp);

			x = ObjectAnimator.ofFloat(soundBtn, "x", settingX, soundBtn.getX());
			y = ObjectAnimator.ofFloat(soundBtn, "y", settingY, soundBtn.getY());
			scaleUp = ObjectAnimator.ofPropertyValuesHolder(soundBtn, PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
			AnimatorSet expandSoundBtn = new AnimatorSet();
			expandSoundBtn.play(x).with(y).with(scaleUp);

			x = ObjectAnimator.ofFloat(soundBtn, "x", soundBtn.getX(), settingX);
			y = ObjectAnimator.ofFloat(soundBtn, "y", soundBtn.getY(), settingY);
			scaleUp = ObjectAnimator.ofPropertyValuesHolder(soundBtn, PropertyValuesHolder.ofFloat("scaleX", 0.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f));
			AnimatorSet collapseSoundBtn = new AnimatorSet();
			collapseSoundBtn.play(x).with(y).with(scaleUp);


			x = ObjectAnimator.ofFloat(shareBtn, "x", settingX, shareBtn.getX());
			y = ObjectAnimator.ofFloat(shareBtn, "y", settingY, shareBtn.getY());
			scaleUp = ObjectAnimator.ofPropertyValuesHolder(shareBtn, PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
			AnimatorSet expandShareBtn = new AnimatorSet();
			expandShareBtn.play(x).with(y).with(scaleUp);

			x = ObjectAnimator.ofFloat(shareBtn, "x", shareBtn.getX(), settingX);
			y = ObjectAnimator.ofFloat(shareBtn, "y", shareBtn.getY(), settingY);
			scaleUp = ObjectAnimator.ofPropertyValuesHolder(shareBtn, PropertyValuesHolder.ofFloat("scaleX", 0.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f));
			AnimatorSet collapseShareBtn = new AnimatorSet();
			collapseShareBtn.play(x).with(y).with(scaleUp);


			x = ObjectAnimator.ofFloat(leaderBtn, "x", settingX, leaderBtn.getX());
			y = ObjectAnimator.ofFloat(leaderBtn, "y", settingY, leaderBtn.getY());
			scaleUp = ObjectAnimator.ofPropertyValuesHolder(leaderBtn, PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
			AnimatorSet expandLeaderBtn = new AnimatorSet();
			expandLeaderBtn.play(x).with(y).with(scaleUp);

			x = ObjectAnimator.ofFloat(leaderBtn, "x", leaderBtn.getX(), settingX);
			y = ObjectAnimator.ofFloat(leaderBtn, "y", leaderBtn.getY(), settingY);
			scaleUp = ObjectAnimator.ofPropertyValuesHolder(leaderBtn, PropertyValuesHolder.ofFloat("scaleX", 0.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f));
			AnimatorSet collapseLeaderBtn = new AnimatorSet();
			collapseLeaderBtn.play(x).with(y).with(scaleUp);

			// All four per-button sets play together and last 200 ms. Only the expand set
			// overshoots its end points before settling.
			expandAnimator = new AnimatorSet();
			expandAnimator.play(expandLikeBtn).with(expandSoundBtn).with(expandShareBtn).with(expandLeaderBtn);
			expandAnimator.setInterpolator(new OvershootInterpolator());
			expandAnimator.setDuration(200);

			collapseAnimator = new AnimatorSet();
			collapseAnimator.play(collapseLikeBtn).with(collapseSoundBtn).with(collapseShareBtn).with(collapseLeaderBtn);
			collapseAnimator.setDuration(200);

			// Set before the start so that the listener's end callback finds it true and restores
			// the four buttons' visibility.
			buttonsHidden = true;
			// The menu begins folded, which matches menuOpen's initial false value, so the first
			// toggleMenu expands.
			collapseAnimator.start();
			// Only the collapse set carries this listener; the expand set has none.
			collapseAnimator.addListener(new HomeAnimationListener(this));
		}
	}

}
