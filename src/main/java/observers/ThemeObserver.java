/*
 * Hands each new list of settings rows to the settings screen's adapter when built with kind 3;
 * other kinds ignore the value.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.List;

import settingsmenu.SettingsItem;

/** Observes a screen's data by kind: 3 shows the settings menu's rows. */
public final class ThemeObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ThemeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The list cast is unchecked, so the value must be a list of SettingsItem.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3:
                ((AppSettingsActivity) target).adapter.setItems((List<SettingsItem>) value);
                break;
        }
    }
}
