package tabstyle;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

/** Styles the selected tab's text bold in the first colour, the others plain in the second. */
public final class TabTextStyleListener implements TabLayout.OnTabSelectedListener {
    private final TabLayout tabLayout;
    private final Pair<Integer, Integer> colors;

    public TabTextStyleListener(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        this.tabLayout = tabLayout;
        this.colors = colors;
    }

    private void style(TabLayout.Tab tab, boolean selected) {
        if (!(tab.getCustomView() instanceof TextView)) {
            tab.setCustomView(new TextView(tab.view.getContext()));
        }
        TextView text = (TextView) tab.getCustomView();
        text.setText(tab.getText());
        text.setTextColor(selected ? colors.getFirst() : colors.getSecond());
        text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The mediator adds its tabs unselected without passing them here: style them all.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            style(tabLayout.getTabAt(i), tabLayout.getTabAt(i) == tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
