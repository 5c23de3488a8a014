/*
 * Loads one home page's themes off the main thread and publishes them through LiveData. load
 * fetches lists/<requestKey>.json from ThemeStore on a new thread, toItems turns its themes array
 * into list items, and the items, error flag and loading flag are posted back. requestKey must be
 * set before load, since it is read once at the start.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import store.ThemeStore;
import theme.ThemeManager;

/**
 * One home page's list, from the server's list of its request key: the featured page starts with
 * the keyboard preview, the customize page is one sideways row, other pages are their themes; a
 * native ad follows the first two rows.
 */
public final class ThemeHomeViewModel extends ViewModel {
    /**
     * Set by the owner before load; it picks both the fetched file and which page shape toItems
     * builds.
     */
    public String requestKey;
    public final MutableLiveData<List<Item>> themeItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorVisible = new MutableLiveData<>();

    public void load() {
        // Captured before the thread starts, so a later change to requestKey cannot alter this
        // fetch.
        String key = requestKey;
        // Uses setValue, so load must be called on the main thread; the worker thread below can
        // only post.
        loadingState.setValue(Boolean.TRUE);
        new Thread(() -> {
            try {
                themeItems.postValue(toItems(key, new JSONObject(ThemeStore.fetch("lists/" + key + ".json")).getJSONArray("themes")));
            } catch (IOException | JSONException e) {
                errorVisible.postValue(Boolean.TRUE);
            }
            // Posted after either outcome, so loading ends on success and on an IO or JSON
            // failure.
            loadingState.postValue(Boolean.FALSE);
        }).start();
    }

    private static List<Item> toItems(String key, JSONArray array) throws JSONException {
        Context context = App.getContext();
        List<ThemeItem> themes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            themes.add(new ThemeItem(new Theme(json.getString("key"), json.getString("pkg_name"),
                    json.getString("name"), ThemeStore.url(json.getString("thumb")))));
        }
        List<Item> items = new ArrayList<>();
        // The customize page wraps all themes in one CustomizeList and returns early, so it gets
        // neither the preview nor an ad.
        if (key.equals(context.getString(R.string.theme_home_customize))) {
            items.add(new CustomizeList(themes));
            return items;
        }
        if (key.equals(context.getString(R.string.theme_home_feature))) {
            items.add(new PreviewItem(ThemeManager.Holder.instance.getCurrentTheme(context).packageId));
        }
        for (int i = 0; i < themes.size(); i++) {
            // The ad goes in before the fifth theme, after two rows of two; with four or fewer
            // themes no ad is added. Example: six themes give theme0 to theme3, the ad, theme4,
            // theme5, with the preview first on the featured page.
            if (i == 4) {
                items.add(new NativeAdItem(AdManager.getAd("native")));
            }
            items.add(themes.get(i));
        }
        return items;
    }
}
