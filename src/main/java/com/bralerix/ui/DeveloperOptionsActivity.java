/*
 * Shows one switch bound to the boolean preference KEY, which defaults to false; each toggle
 * writes the new state at once.
 */
package com.bralerix.ui;

import android.view.View;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import common.PrefUtils;

/** Developer options: whether the About screen offers this screen. */
public class DeveloperOptionsActivity extends PageActivity {
    static final String KEY = "pref_developer_options";

    @Override
    protected View createContent() {
        return switchRow(R.string.developer_options_enabled, PrefUtils.getBoolean(KEY, false),
                (b, on) -> PrefUtils.putBoolean(KEY, on));
    }
}
