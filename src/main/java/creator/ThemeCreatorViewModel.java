package creator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import customtheme.CustomTheme;
import diy.DiyTheme;
import theme.ThemeItem2;
import theme.ThemeManager;

/**
 * The DIY save screen's state: the DIY theme in the making (known to the theme manager while the
 * screen holds it), the custom theme it was saved as, the save step and the states the screen
 * shows (applyState is applyingState: one value).
 */
public class ThemeCreatorViewModel extends ViewModel {
    public final DiyTheme theme;
    public CustomTheme savedTheme;
    public final MutableLiveData<ThemeSaveStep> mutableSaveStep = new MutableLiveData<>(ThemeSaveStep.PURCHASE);
    public final LiveData<ThemeSaveStep> saveStep = mutableSaveStep;
    public final MutableLiveData<Boolean> applyingState = new MutableLiveData<>();
    public final LiveData<Boolean> applyState = applyingState;
    public final MutableLiveData<Boolean> saveError = new MutableLiveData<>();
    public final MutableLiveData<ThemeItem2> themeState;
    public final MutableLiveData<Boolean> downloadStatus = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Integer> percent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> promotion = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applyResult = new MutableLiveData<>();

    public ThemeCreatorViewModel(DiyTheme theme) {
        this.theme = theme;
        themeState = new MutableLiveData<>(theme);
        ThemeManager manager = ThemeManager.Holder.instance;
        manager.diyThemes.remove(manager.findDiyTheme(theme.packageId));
        manager.diyThemes.add(theme);
    }

    public void release() {
        ThemeManager.Holder.instance.diyThemes.remove(theme);
    }
}
