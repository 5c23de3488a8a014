package download;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import databinding.DiyThemeSaveBinding;
import databinding.ThemeDetailBinding;

/** Shows how far a screen's download has come; one case per kind. */
public class DownloadProgressObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public DownloadProgressObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: // the DIY screen's unlock label gives the percent of the theme's files downloaded
                DiyThemeSaveBinding binding = ((DiyThemeSaveActivity) target).requireBinding();
                binding.tvAdUnlock.setText(binding.tvAdUnlock.getContext().getString(R.string.diy_percent, (Integer) value));
                break;
            case 6: { // the theme detail screen's download progress bar
                ThemeDetailBinding detail = ((ThemeDetailActivity) target).getBinding();
                detail.tvDownload.setVisibility(View.GONE);
                detail.pbDownloadPercent.setVisibility(View.VISIBLE);
                detail.pbDownloadPercent.setProgress((Integer) value);
                break;
            }
            default:
                break;
        }
    }
}
