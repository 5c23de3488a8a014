package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ikeyboard.theme.galaxy.heart.panda.R;

/** A plain screen: a toolbar with the screen's title and a back arrow over the screen's own view. */
public abstract class PageActivity extends BaseActivity {

    /** The view under the toolbar. */
    protected abstract View createContent();

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        View content = createContent();
        ((ViewGroup) findViewById(R.id.page_content)).addView(content);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /** A switch row with the given label and state. */
    protected SwitchCompat switchRow(int text, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        SwitchCompat row = (SwitchCompat) getLayoutInflater().inflate(R.layout.switch_row, null, false);
        row.setText(text);
        row.setChecked(checked);
        row.setOnCheckedChangeListener(listener);
        return row;
    }
}
