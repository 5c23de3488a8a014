package download;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import databinding.DiyThemeSaveBinding;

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
            default:
                break;
        }
    }
}
