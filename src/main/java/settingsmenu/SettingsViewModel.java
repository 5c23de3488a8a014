/*
 * Holds the fixed settings menu rows as LiveData for the screen to observe.
 */
package settingsmenu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import java.util.Arrays;
import java.util.List;

/** The rows of the settings menu. */
public class SettingsViewModel extends ViewModel {
    /**
     * List order is display order; type numbers need not be consecutive (1, 3, 5, 6, 7, 9, 11).
     * Arrays.asList gives a fixed-size list, so rows can't be added to or removed from this one.
     */
    public final MutableLiveData<List<SettingsItem>> items = new MutableLiveData<>(Arrays.asList(
            new SettingsItem(1, R.string.title_personal_dictionary, R.drawable.ic_menu_dictionary),
            new SettingsItem(3, R.string.title_language, R.drawable.ic_menu_language),
            new SettingsItem(5, R.string.title_settings, R.drawable.ic_menu_settings),
            new SettingsItem(6, R.string.title_feedback, R.drawable.ic_menu_feedback),
            new SettingsItem(7, R.string.title_faq, R.drawable.ic_menu_help),
            new SettingsItem(9, R.string.title_about, R.drawable.ic_menu_about),
            new SettingsItem(11, R.string.title_share, R.drawable.ic_menu_share)));
}
