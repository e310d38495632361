/*
 * Runs one level of a four-choice logo quiz whose items and answer pool come from a content
 * provider. onCreate starts loader 0 for the level's own table and loader 1 for country names;
 * handleCursor fills the lists, and loadQuestion waits until both have arrived before it fills the
 * buttons. A correct click marks the row answered, opens DetailScreen for a result and, on return,
 * adds 10 points and posts a GameRefreshTask after 500 ms. A wrong click moves straight to
 * nextQuestion. When no item with status 0 is left, the level is marked completed in LEVEL_LIST,
 * the next level row is set to status 0 and the activity finishes.
 */
package com.ralbenex.logoquiz;

import android.animation.ObjectAnimator;
import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbenex.layout.MenuLayoutHelper;
import com.ralbenex.level.LevelInfo;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.Settings;
import com.ralbenex.util.SoundPlayer;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen extends BaseAdActivity implements LoaderManager.LoaderCallbacks,
        View.OnClickListener {

    /**
     * Set by handleCursor; together with levelsLoaded it lets loadQuestion run only after both
     * loaders have delivered, in either order.
     */
    private boolean countryNamesLoaded;
    private boolean levelsLoaded;
    /**
     * Used as a list position by nextQuestion, as an item id by loadQuestion's lookup, and as the
     * row id passed to markAnswered.
     */
    private int levelIndex;
    /**
     * Both the provider path of this level's table and the text of the level label.
     */
    private String levelName;
    /**
     * Row id of this level in the LEVEL_LIST table; it defaults to 1 when the intent omits it.
     */
    private int levelId;
    private ArrayList<String> countryNames;
    private Random random;
    private ArrayList<LevelInfo> levels;
    private Handler handler;
    private LevelInfo currentLevel;
    private ImageView questionImageView;
    private TextView[] answerButtons;
    /**
     * The button holding the right title; onClick compares view ids against it.
     */
    private TextView correctButton;
    private SoundPlayer soundPlayer;
    private TextView levelView;
    private TextView scoreView;
    private TextView button4;
    private TextView button3;
    private TextView button2;
    private TextView button1;

    /**
     * Sets isAnswered to 1 on the row of this level's table whose id matches, with the id written
     * into the selection string.
     */
    private void markAnswered(int id) {
        Uri uri = Uri.parse("content://com.ralbenex.provider.LogoDbProvider/"
                + levelName);
        ContentValues values = new ContentValues();
        values.put("isAnswered", 1);
        getContentResolver().update(uri, values, "id = " + id,
                null);
    }

    private void setupClickListeners() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
    }

    private void initViews() {
        levelView = findViewById(R.id.levelView);
        questionImageView = findViewById(R.id.questionImageView);
        scoreView = findViewById(R.id.scoreView);
        button1 = findViewById(R.id.btn1);
        button2 = findViewById(R.id.btn2);
        button3 = findViewById(R.id.btn3);
        button4 = findViewById(R.id.btn4);
        // The order here matters: loadQuestion maps random.nextInt(4) straight onto these
        // positions.
        answerButtons = new TextView[] { button1, button2, button3, button4 };

        // screenWidth and screenHeight are inherited fields of the base class.
        MenuLayoutHelper layoutHelper = new MenuLayoutHelper(screenWidth,
                screenHeight);

        layoutHelper.applyContainerLayout(findViewById(R.id.gameScreenContainer));
        layoutHelper.applyImageLayout(questionImageView);
        layoutHelper.applyButtonLayouts(button1, button2, button3, button4);
    }

    final void enableButtons() {
        button1.setClickable(true);
        button2.setClickable(true);
        button3.setClickable(true);
        button4.setClickable(true);
    }

    /**
     * Called in onActivityResult so that no answer can be clicked during the 500 ms before the
     * GameRefreshTask runs.
     */
    private void disableButtons() {
        button1.setClickable(false);
        button2.setClickable(false);
        button3.setClickable(false);
        button4.setClickable(false);
    }

    private void loadQuestion() {
        // Each loader callback calls this method, and only the second to arrive gets past the
        // guard.
        if (!countryNamesLoaded || !levelsLoaded) {
            return;
        }

        // If no item has an id equal to levelIndex, currentLevel keeps whatever it held before.
        for (LevelInfo item : levels) {
            if (item.getId() == levelIndex) {
                currentLevel = item;
                break;
            }
        }

        // The right title is left out of the pool, so no decoy can repeat it.
        ArrayList<String> wrongNames = new ArrayList<String>();
        for (String item : countryNames) {
            if (!item.equals(currentLevel.getTitle())) {
                wrongNames.add(item);
            }
        }

        int correctBtnIndex = random.nextInt(4);
        correctButton = answerButtons[correctBtnIndex];
        correctButton.setText(currentLevel.getTitle());
        Log.e("", " name = " + currentLevel.getTitle());

        int wrongIndex = 0;
        for (int i = 0; i < answerButtons.length; i++) {
            if (i != correctBtnIndex) {
                // Removing each picked name keeps the three decoys distinct; the pool needs at
                // least three names besides the title, or nextInt receives 0 and throws. Example:
                // names A–E with title C give the pool A, B, D, E; with the correct button at
                // index 2, buttons 0, 1 and 3 draw from pools of 4, 3 and 2.
                wrongIndex = random.nextInt(wrongNames.size());
                answerButtons[i].setText(wrongNames.remove(wrongIndex));
            }
        }

        int resID = getResources().getIdentifier(currentLevel.getLogoName(), "drawable",
                getPackageName());
        questionImageView.setImageResource(resID);
    }

    /**
     * The first pass treats levelIndex as a list position and resumes from it. Example: items with
     * ids 1–5 at positions 0–4, levelIndex 2, and status 0 at position 2 (id 3); levelIndex
     * becomes 3, and loadQuestion then finds id 3, which is the same item.
     */
    final void nextQuestion() {
        while (levelIndex < levels.size()) {
            LevelInfo item = levels.get(levelIndex);
            if (item.getStatus() == 0) {
                currentLevel = item;
                levelIndex++;
                loadQuestion();
                return;
            } else {
                levelIndex++;
                continue;
            }
        }

        // This second pass wraps to the start, so items skipped earlier with status 0 come back;
        // wrong answers leave status at 0, so a missed logo can be asked again.
        for (int i = 0; i < levels.size(); i++) {
            LevelInfo item = levels.get(i);
            if (item.getStatus() == 0) {
                currentLevel = item;
                levelIndex = currentLevel.getId();
                loadQuestion();
                return;
            }

        }// if not found any new level
        // Reached only when no item in the list has status 0.
        Toast.makeText(this, "level completed", Toast.LENGTH_SHORT).show();
        markLevelCompleted();
        finish();
    }

    /**
     * The score shown on screen is the source: it is parsed, raised by 10, saved through Settings
     * and shown again. onCreate fills it from the saved score, so the text is numeric.
     */
    private void addScore() {
        int score = Integer
                .parseInt(String.valueOf(scoreView.getText()).trim());
        score = score + 10;
        Settings.getInstance().saveScore(this, score);
        scoreView.setText(String.valueOf(score));
    }

    /**
     * Sets status 2 on this level's row in LEVEL_LIST, then sets status 0 on the row with the next
     * id.
     */
    private void markLevelCompleted() {
        Uri uri = Uri.parse("content://com.ralbenex.provider.LogoDbProvider/LEVEL_LIST");
        ContentValues values = new ContentValues();
        values.put("status", 2);
        getContentResolver().update(uri, values,
                "id = " + levelId, null);

        // The next row is only touched while levelId is below 24, so level 24 updates no
        // successor.
        if (levelId < 24) {
            levelId++;
            ContentValues newValues = new ContentValues();
            newValues.put("status", 0);
            getContentResolver().update(uri, newValues,
                    "id = " + levelId, null);
        }
    }

    /**
     * Each view turns 0 to 720 degrees, two full turns, over 1000 ms with an overshoot. The image
     * turns about its Y axis and the buttons about their X axis; all five start together after the
     * sound with key 4 is played.
     */
    final void animateButtons() {
        ObjectAnimator imageRotator = ObjectAnimator.ofFloat(questionImageView,
                "rotationY", 0f, 720f);
        imageRotator.setDuration(1000);
        imageRotator.setInterpolator(new OvershootInterpolator());

        ObjectAnimator buttonOneRotator = ObjectAnimator.ofFloat(button1,
                "rotationX", 0f, 720f);
        buttonOneRotator.setDuration(1000);
        buttonOneRotator.setInterpolator(new OvershootInterpolator());

        ObjectAnimator buttonTwoRotator = ObjectAnimator.ofFloat(button2,
                "rotationX", 0f, 720f);
        buttonTwoRotator.setDuration(1000);
        buttonTwoRotator.setInterpolator(new OvershootInterpolator());

        ObjectAnimator buttonThreeRotator = ObjectAnimator.ofFloat(button3,
                "rotationX", 0f, 720f);
        buttonThreeRotator.setDuration(1000);
        buttonThreeRotator.setInterpolator(new OvershootInterpolator());

        ObjectAnimator buttonFourRotator = ObjectAnimator.ofFloat(button4,
                "rotationX", 0f, 720f);
        buttonFourRotator.setDuration(1000);
        buttonFourRotator.setInterpolator(new OvershootInterpolator());

        Settings settings = Settings.getInstance();
        if (settings.isSoundEnabled(this)) {
            settings.getSoundPlayer(this).play(4);
        }

        imageRotator.start();
        buttonOneRotator.start();
        buttonTwoRotator.start();
        buttonThreeRotator.start();
        buttonFourRotator.start();
    }

    /**
     * On an empty cursor moveToFirst leaves it after the last row, so neither loop adds anything,
     * but the loaded flag is still set.
     */
    public void handleCursor(Loader loader, Cursor result) {
        result.moveToFirst();
        switch (loader.getId()) {
            case 0:
                // Cleared first, so a repeated delivery of loader 0 replaces the list instead of
                // adding to it.
                levels.clear();
                while (!result.isAfterLast()) {
                    LevelInfo bean = new LevelInfo();
                    // Columns are read by position from a query with no projection: 0 id, 1 title,
                    // 2 URL, 3 logo name, 5 status, 6 description; column 4 is not read.
                    bean.setId(result.getInt(0));
                    bean.setTitle(result.getString(1));
                    bean.setUrl(result.getString(2));
                    bean.setLogoName(result.getString(3));
                    bean.setStatus(result.getInt(5));
                    bean.setDescription(result.getString(6));
                    levels.add(bean);
                    result.moveToNext();
                }
                levelsLoaded = true;
                loadQuestion();
                break;

            case 1:
                while (!result.isAfterLast()) {
                    // Loader 1 asks only for the name column, so it is column 0.
                    countryNames.add(result.getString(0));
                    result.moveToNext();
                }
                countryNamesLoaded = true;
                loadQuestion();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_screen;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return findViewById(R.id.adOnGameScreen);
    }

    /**
     * Only DetailScreen is started for a result here, so any result, including a back press there,
     * adds 10 points.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        disableButtons();

        addScore();
        handler.postDelayed(new GameRefreshTask(this), 500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // The click sound plays on every answer; the win (key 2) or wrong (key 3) sound then plays
        // over it.
        if (Settings.getInstance().isSoundEnabled(this))
            soundPlayer.play(1);

        if (correctButton.getId() == v.getId()) {
            if (Settings.getInstance().isSoundEnabled(this))
                soundPlayer.play(2);
            Toast.makeText(this, "You Win", Toast.LENGTH_SHORT).show();
            // The in-memory status becomes 1 so nextQuestion skips this item; markAnswered writes
            // the provider row.
            currentLevel.setStatus(1);
            markAnswered(levelIndex);
            Intent in = new Intent(this, DetailScreen.class);
            in.putExtra("bean", currentLevel);
            in.putExtra("points", 10);
            startActivityForResult(in, 123);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            if (Settings.getInstance().isSoundEnabled(this))
                soundPlayer.play(3);
            Toast.makeText(this, "You loose", Toast.LENGTH_SHORT).show();
            nextQuestion();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        levels = new ArrayList<LevelInfo>();
        countryNames = new ArrayList<String>();
        random = new Random();
        handler = new Handler();
        soundPlayer = Settings.getInstance().getSoundPlayer(this);

        Intent intent = getIntent();
        // The "bean" extra is required, since its id and image are used at once.
        currentLevel = (LevelInfo) intent.getSerializableExtra("bean");
        levelIndex = currentLevel.getId();
        levelId = intent.getIntExtra("levelId", 1);
        levelName = intent.getStringExtra("levelName");

        initViews();

        scoreView.setText(Settings.getInstance().getScore(this) + "");
        levelView.setText(levelName);
        // Shows the bean's own image right away; loadQuestion later replaces it with the drawable
        // named by the loaded item.
        questionImageView.setImageResource(currentLevel.getImageRes());

        // initLoader reuses an existing level loader and hands back its data, while restartLoader
        // always queries country names again; both paths end in handleCursor.
        getLoaderManager().initLoader(0, null, this);
        getLoaderManager().restartLoader(1, null, this);
        setupClickListeners();
    }

    /**
     * Loader 0 reads every column of this level's table; loader 1 reads only names from the
     * countries table. Any other id returns null.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle b) {
        CursorLoader loader = null;
        switch (id) {
            case 0:
                Uri uri = Uri.parse("content://com.ralbenex.provider.LogoDbProvider/"
                        + levelName);
                loader = new CursorLoader(this, uri, null, null, null, null);
                break;
            case 1:
                Uri uri1 = Uri.parse("content://com.ralbenex.provider.LogoDbProvider/countries");
                loader = new CursorLoader(this, uri1,
                        new String[] { "name" }, null, null,
                        null);
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        handleCursor(loader, (Cursor) result);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // nothing to do
    }
}
