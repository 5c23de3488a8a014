/*
 * Refills the home page's theme grid when built with kind 7: each new list replaces all of the
 * adapter's items and redraws the grid; other kinds do nothing.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Item;

import java.util.List;

import app.home.ThemeHomeFragment;
import ui.themelist.HomeThemeAdapter;

/** The app's observer of a value by kind; 7: a home page's list fills its grid. */
public final class TargetObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public TargetObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7:
                HomeThemeAdapter adapter = ((ThemeHomeFragment) target).themeAdapter;
                // Clearing first leaves the adapter holding exactly the latest list, with nothing
                // kept from the one before.
                adapter.items.clear();
                adapter.items.addAll((List<Item>) value);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
