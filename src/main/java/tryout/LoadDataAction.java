package tryout;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import ads.AdManager;
import databinding.TryoutKeyboardBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import permission.PermissionUtils;

/**
 * The tryout screen's loader, run in its lifecycle scope: the chat list follows the view model's
 * messages, and the theme shown, the setup state and the load state are posted.
 */
public final class LoadDataAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TryoutKeyboardActivity activity;

    public LoadDataAction(TryoutKeyboardActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        TryoutViewModel viewModel = activity.getViewModel();
        viewModel.messageList.observe(activity, activity.adapter::setItems);
        AdManager.getAd("native4").addListener(activity.adListener);
        viewModel.themeState.setValue(((TryoutKeyboardBinding) activity.getBinding()).keyboardContainer.getTheme());
        viewModel.tryoutEvent.setValue(PermissionUtils.needsSetup(activity));
        viewModel.loadState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
