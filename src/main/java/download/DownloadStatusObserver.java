/*
 * Reflects whether a download runs on the screen it was built for, chosen by kind: 2 for the DIY
 * save screen, 5 for the theme detail screen. Each case casts target to its activity, so target
 * must match the kind; any other kind does nothing.
 */
package download;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.DiyThemeSaveBinding;
import databinding.ThemeDetailBinding;
import com.bralerix.ui.themes.detail.DownloadState;

/** Shows whether a screen's download runs; one case per kind. */
public class DownloadStatusObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public DownloadStatusObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: // the DIY screen can't be unlocked while the theme's files download
                DiyThemeSaveBinding binding = ((DiyThemeSaveActivity) target).requireBinding();
                // Only an exact Boolean.TRUE locks the unlock controls; false or null enables
                // them.
                binding.bgAdView.setEnabled(!Boolean.TRUE.equals(value));
                binding.tvAdUnlock.setEnabled(!Boolean.TRUE.equals(value));
                break;
            case 5: { // the theme detail screen's pack: action once installed, download button, progress
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                ThemeDetailBinding detail = activity.getBinding();
                DownloadState state = (DownloadState) value;
                // INSTALLED and APPLIED both count as installed, and READY or FAILED offers the
                // download button again. For example, INSTALLED shows the action and the tick,
                // hides the download button and hides the progress.
                boolean installed = state == DownloadState.INSTALLED || state == DownloadState.APPLIED;
                detail.tvAction.setVisibility(installed ? View.VISIBLE : View.GONE);
                detail.ivDownloadComplete.setVisibility(installed ? View.VISIBLE : View.GONE);
                detail.tvDownload.setVisibility(state == DownloadState.READY || state == DownloadState.FAILED ? View.VISIBLE : View.GONE);
                // Only DOWNLOADING shows the bar; every other state leaves hiding it to the
                // activity's hideProgress.
                if (state == DownloadState.DOWNLOADING) {
                    detail.pbDownloadPercent.setVisibility(View.VISIBLE);
                } else {
                    activity.hideProgress();
                }
                break;
            }
            default:
                break;
        }
    }
}
