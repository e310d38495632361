/*
 * Shows one level's questions in a grid and opens the game screen for a tapped question. The
 * arguments set by newInstance are read in onAttach, which starts LoadLevelsTask to fill the
 * shared levels list. onCreateView wraps that list in the adapter, reusing one the task may
 * already have made. After a question is opened, pendingId holds its id, and the next onResume
 * runs RefreshAnswersTask to reload the answered states into the same list.
 */
package com.ralbenex.levels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralbenex.adapter.LevelGridAdapter;
import com.ralbenex.level.LevelInfo;
import com.ralbenex.logoquiz.GameScreen;
import com.ralbenex.logoquiz.LevelScreen;
import com.ralbenex.quiz.puzzle.logo.R;
import com.ralbenex.util.Settings;

import java.util.ArrayList;

public class LevelFragment extends Fragment implements AdapterView.OnItemClickListener{
    String levelName;
    /**
     * LoadLevelsTask fills this list and RefreshAnswersTask rewrites it in place. The adapter
     * holds this same list, so items must keep their positions.
     */
    ArrayList<LevelInfo> levels = new ArrayList<LevelInfo>();
    LevelGridAdapter adapter;
    // id of the last opened question, -123 when none is pending
    private int pendingId;
    private GridView gridView;
    private View lockContainer;

    /**
     * @param levelName which set of levels this fragment shows
     */
    public static LevelFragment newInstance(String levelName, int lockState, int levelId) {
        // The three values travel as fragment arguments, so they are restored when the fragment is
        // recreated.
        final Bundle args = new Bundle();
        args.putString("name", levelName);
        args.putInt("status", lockState);
        args.putInt("levelId", levelId);

        LevelFragment levelFragment = new LevelFragment();
        levelFragment.setArguments(args);
        return levelFragment;
    }

    /**
     * Lock state, kept even before the view exists so that onCreateView can apply it.
     */
    private int status;
    private int  levelId;


    @Override
    public void onResume() {
        // Runs before super.onResume(); the refresh only happens once a question was opened and the
        // levels are loaded.
        refreshAnswers();
        super.onResume();
    }

    /**
     * refreshes the list of the answered questions in each fragment
     */
    public void refreshAnswers() {
        // Skips while levels is still empty, since the refresh task indexes into the loaded list
        // by row.
        if (pendingId != -123 && this.levels.size() > 0) {
            final RefreshAnswersTask task = new RefreshAnswersTask(this);
            task.execute();
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied; the
        // fragment's container attaches the returned view.
        final View v = inflater.inflate(R.layout.grid_layout_fragment, null, false);
        gridView = v.findViewById(R.id.levelGridView);
        ((LevelScreen)getActivity()).layoutHelper.applyGridLayout(gridView);
        // LoadLevelsTask may have built the adapter already. Otherwise one is made here over the
        // same levels list, and that task then notifies it.
        if (adapter == null) {
            adapter = new LevelGridAdapter(getActivity(), levels, ((LevelScreen)getActivity()).layoutHelper);
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        lockContainer = v.findViewById(R.id.lockContainer);
        setLockState(status);

        return v;
    }

    // no question pending, so the next resume skips the refresh
    public void clearPending() { this.pendingId = -123; }

    public void setLockState(int state) {
        this.status = state;
        // lockContainer is only set once the view has been created
        if (lockContainer == null)
            return;
        // 1 shows lockContainer. Any other value hides it while it keeps its space in the layout
        // (INVISIBLE, not GONE).
        switch (state) {
            case 1:
                lockContainer.setVisibility(View.VISIBLE);
                break;
            default:
                lockContainer.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        final Bundle extras = getArguments();

        // Each attach with arguments starts a new load that appends to levels.
        if (extras != null) {
            levelName = extras.getString("name");
            status = extras.getInt("status");
            levelId = extras.getInt("levelId");
            new LoadLevelsTask(this).execute();
        }


    }

    @Override
    public void onItemClick(AdapterView parent, View v, int pos, long id) {
        final LevelInfo info = levels.get(pos);
        // The placeholder entry (id -123) that pads the grid does nothing when tapped.
        if (info.getId() != -123) {
            Settings s = Settings.getInstance();
            // Plays sound 1 before leaving, and only when the settings enable sound.
            if (s.isSoundEnabled(getActivity())) {
                s.getSoundPlayer(getActivity()).play(1);
            }
            // Remembered so that refreshAnswers reloads the answered states on the next onResume() call.
            this.pendingId = info.getId();
            Intent gameScreen = new Intent(getActivity(), GameScreen.class);
            // LevelInfo is Serializable, so it travels whole in the Intent under the key bean.
            gameScreen.putExtra("bean", info);
            gameScreen.putExtra("levelName", levelName);
            gameScreen.putExtra("levelId", levelId);
            this.startActivity(gameScreen);
            // Android applies this transition only when it is called right after startActivity.
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }



}
