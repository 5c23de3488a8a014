/*
 * Loads the theme store's wallpaper list on a worker thread and posts it to LiveData that the
 * wallpaper page observes, with the first entry as the initial selection. apply downloads a chosen
 * wallpaper's image on another worker thread and sets it as the device wallpaper. Both report to
 * the user through toast.
 */
package ui.secondtab;

import android.app.WallpaperManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import store.ThemeStore;

/**
 * The wallpaper page's state: the theme store's wallpapers (null while loading) and the one in the
 * preview (the first until another is chosen). Network work runs on a background thread.
 */
public final class WallpaperViewModel extends ViewModel {
    public final MutableLiveData<List<Wallpaper>> wallpapers = new MutableLiveData<>();
    public final MutableLiveData<Wallpaper> selected = new MutableLiveData<>();
    /**
     * Set on the calling thread before the worker starts, so a second load call returns at once.
     */
    private boolean started;

    /** Loads the wallpaper list once. */
    public void load() {
        if (started) {
            return;
        }
        started = true;
        new Thread(() -> {
            List<Wallpaper> list = new ArrayList<>();
            try {
                JSONArray array = new JSONObject(ThemeStore.fetch("wallpapers/list.json")).getJSONArray("wallpapers");
                for (int i = 0; i < array.length(); i++) {
                    list.add(Wallpaper.fromJson(array.getJSONObject(i)));
                }
            } catch (IOException | JSONException e) {
                toast(R.string.connection_error_network);
            }
            if (!list.isEmpty()) {
                selected.postValue(list.get(0));
            }
            // Posted even when empty, so the page leaves its loading state whatever the outcome.
            wallpapers.postValue(list);
        }).start();
    }

    /** Downloads the wallpaper's image and makes it the device wallpaper. */
    public void apply(Wallpaper wallpaper) {
        new Thread(() -> {
            int message = R.string.wallpaper_applied;
            // try-with-resources closes the download stream whether or not setStream succeeds.
            try (InputStream in = ThemeStore.open(wallpaper.getContent().getImageUrl()).getInputStream()) {
                WallpaperManager.getInstance(App.getContext()).setStream(in);
            } catch (IOException e) {
                message = R.string.connection_error_network;
            }
            toast(message);
        }).start();
    }

    private static void toast(int message) {
        // The toast is shown through a main-looper Handler because callers run on worker threads
        // that have no looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show());
    }
}
