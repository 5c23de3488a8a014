package download;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import databinding.DiyThemeSaveBinding;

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
                binding.bgAdView.setEnabled(!Boolean.TRUE.equals(value));
                binding.tvAdUnlock.setEnabled(!Boolean.TRUE.equals(value));
                break;
            default:
                break;
        }
    }
}
