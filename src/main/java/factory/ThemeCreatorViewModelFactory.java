package factory;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import creator.ThemeCreatorViewModel;
import diy.DiyTheme;
import theme.ThemeManager;

/**
 * Makes the DIY screen's view model for the DIY theme the intent carries (extra EXTRA_THEME), or a
 * new one built from the current theme.
 */
public class ThemeCreatorViewModelFactory implements ViewModelProvider.Factory {
    public static final String EXTRA_THEME = "diy_theme";
    private final Intent intent;

    /** The type tells which screen asks: 1 is the DIY save screen, the only one so far. */
    public ThemeCreatorViewModelFactory(Intent intent, int type) {
        this.intent = intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        DiyTheme theme = (DiyTheme) intent.getSerializableExtra(EXTRA_THEME);
        if (theme == null) {
            theme = new DiyTheme(ThemeManager.Holder.instance.currentTheme);
        }
        return (T) new ThemeCreatorViewModel(theme);
    }
}
