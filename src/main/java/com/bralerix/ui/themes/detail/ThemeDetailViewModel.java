package com.bralerix.ui.themes.detail;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bralerix.event.app.EventTracker;
import com.bralerix.model.app.Item;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import theme.ThemeManager;
import download.ThemeTracker;

/**
 * The theme detail screen's state: the theme loaded from the store, whether its key names none,
 * and its pack's download state and progress.
 */
public final class ThemeDetailViewModel extends ViewModel {
    public String source = "";
    public String packageName = "";
    public boolean forVip;
    public String downloadUrl;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Theme> theme = new MutableLiveData<>();
    /** The URL of the theme's preview picture. */
    public final MutableLiveData<String> promotion = new MutableLiveData<>();
    /** True when the key names no theme: it is blank or the store has none under it. */
    public final MutableLiveData<Boolean> invalidKey = new MutableLiveData<>();
    public final LiveData<Boolean> themeState = invalidKey;
    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressUpdate = new MutableLiveData<>();
    /** The download's percent: 0 as it starts, then each progress the download service tells. */
    public final MediatorLiveData<Integer> downloadProgress = new MediatorLiveData<>();
    public final LiveData<String> downloadPercent = Transformations.map(downloadProgress, progress -> progress + "%");
    public final MutableLiveData<Boolean> showTip = new MutableLiveData<>();
    public final MediatorLiveData<DownloadState> downloadState = new MediatorLiveData<>();

    public ThemeDetailViewModel() {
        downloadProgress.addSource(downloading, started -> downloadProgress.setValue(0));
        downloadProgress.addSource(progressUpdate, downloadProgress::setValue);
        downloadState.addSource(theme, loaded -> updateDownloadState());
    }

    /**
     * The state before the details arrive: with the store's item at hand the package is known, so
     * the pack's download state is too; without one it waits for the details.
     */
    public void initState(Item item) {
        if (item != null) {
            updateDownloadState();
        }
    }

    /** Derives the download state from whether the pack is installed, downloading, or failed here. */
    public void updateDownloadState() {
        ThemeManager manager = ThemeManager.Holder.instance;
        DownloadState state;
        if (manager.findExternalTheme(packageName) != null) {
            state = packageName.equals(manager.currentTheme.packageId) ? DownloadState.APPLIED : DownloadState.INSTALLED;
        } else if (ThemeTracker.getInstance().isDownloading(packageName)) {
            state = DownloadState.DOWNLOADING;
        } else if (downloadUrl == null) {
            state = DownloadState.UNAVAILABLE;
        } else {
            state = Boolean.TRUE.equals(downloading.getValue()) ? DownloadState.FAILED : DownloadState.READY;
        }
        downloadState.setValue(state);
    }

    /** Reports that the screen opened a tryout, from which control and whether in preview mode. */
    public void reportTryout(Context context, String from, boolean preview) {
        EventTracker.EventParams params = EventTracker.EventParams.fromContext(context)
                .put("key", packageName).put("source", source).put("from", from).put("preview", String.valueOf(preview));
        EventTracker.logEvent(context, "theme_detail_page", "tryout", params);
    }
}
