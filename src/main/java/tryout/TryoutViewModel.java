package tryout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

import theme.ThemeItem2;

/** The tryout screen's state: its chat, the theme shown, setup and load states, the apply result. */
public class TryoutViewModel extends ViewModel {
    public final MutableLiveData<List<Multiple>> messageList = new MutableLiveData<>();
    public final MutableLiveData<ThemeItem2> themeState = new MutableLiveData<>();
    /** True while the keyboard still needs setup. */
    public final MutableLiveData<Boolean> tryoutEvent = new MutableLiveData<>();
    /** True once the screen's data is loaded. */
    public final MutableLiveData<Boolean> loadState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applyResult = new MutableLiveData<>();
}
