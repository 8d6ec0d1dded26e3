/*
 * Hosts the main screen: one container shows one fragment at a time, and three tab views choose
 * which fragment that is. The level grid fragment is created once with the activity and reused. A
 * new store or settings fragment is built on each tap of its tab. On resume the activity reads a
 * flag kept by the shared Controller; when the flag is set, it clears it and reloads the level
 * grid if that fragment currently has a view.
 */
package com.nordazo.ugaday_pesnyu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nordazo.ugaday_pesnyu.R;
import com.nordazo.ugaday_pesnyu.base.BaseActivity;
import com.nordazo.ugaday_pesnyu.fragments.LevelFragment;
import com.nordazo.ugaday_pesnyu.fragments.SettingsFragment;
import com.nordazo.ugaday_pesnyu.fragments.StoreFragment;

/**
 * The app's start: shows the level grid first, and its bar switches among the level grid, the
 * store and the settings.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept in a field so that every tap on the levels tab shows this same instance again, and so
     * that onResume can ask it to reload.
     */
    private final LevelFragment levelFragment = new LevelFragment();
    private View tv_tab_levels, tv_tab_store, tv_tab_settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tv_tab_levels = findViewById(R.id.tv_tab_levels);
        tv_tab_store = findViewById(R.id.tv_tab_store);
        tv_tab_settings = findViewById(R.id.tv_tab_settings);
        // All three tabs share this activity as their listener, and onClick tells them apart by
        // view id.
        tv_tab_levels.setOnClickListener(this);
        tv_tab_store.setOnClickListener(this);
        tv_tab_settings.setOnClickListener(this);

        showFragment(levelFragment, tv_tab_levels);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // DialogLevelCompleted asks for the level grid to be reloaded when it closes.
        if (controller.isResfreshLevelScreen()) {
            // The flag is cleared before the reload so that one request leads to one reload; a
            // later resume with the flag unset does nothing.
            controller.setResfreshLevelScreen(false);
            // While another tab's fragment has replaced the level grid, the grid has no view, so
            // the reload is skipped.
            if (levelFragment.getView() != null)
                levelFragment.loadFragmentView();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three tabs match no case and change nothing.
        switch (v.getId()) {
            case R.id.tv_tab_levels:
                showFragment(levelFragment, v);
                break;
            case R.id.tv_tab_store:
                showFragment(new StoreFragment(), v);
                break;
            case R.id.tv_tab_settings:
                showFragment(new SettingsFragment(), v);
                break;
        }
    }

    private void showFragment(Fragment fragment, View tab) {
        // replace removes whatever fragment the container holds, so only one of the three is
        // attached at a time. commit only schedules the swap, which then runs on a later pass of
        // the main loop.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        // The tabs are compared by reference with the tab passed in, so exactly one of them ends
        // up selected.
        tv_tab_levels.setSelected(tab == tv_tab_levels);
        tv_tab_store.setSelected(tab == tv_tab_store);
        tv_tab_settings.setSelected(tab == tv_tab_settings);
    }
}
