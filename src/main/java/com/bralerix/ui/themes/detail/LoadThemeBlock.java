/*
 * Runs as a coroutine block: invoke marks the view model as loading, launches the fetch on the IO
 * dispatcher in the given scope and returns at once without waiting for it. The IO job reads the
 * store's JSON, builds a Theme and hands it on with its preview URL, or flags the key as invalid;
 * either way loading ends false.
 */
package com.bralerix.ui.themes.detail;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import store.ThemeStore;

/**
 * Loads a theme's details from the theme store (themes/KEY.json) into the view model: the
 * request runs on the IO dispatcher within the launching scope, the results are posted.
 */
public final class LoadThemeBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ThemeDetailViewModel viewModel;
    private final String key;

    public LoadThemeBlock(ThemeDetailViewModel viewModel, String key, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // LiveData's setValue must be called on the main thread, so invoke has to run there; the
        // IO job below uses postValue instead.
        viewModel.loading.setValue(Boolean.TRUE);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (ioScope, ioContinuation) -> {
            load();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private void load() {
        try {
            JSONObject json = new JSONObject(ThemeStore.fetch("themes/" + key + ".json"));
            Theme theme = new Theme();
            theme.key = json.optString("key", key);
            theme.pkg_name = json.optString("pkg_name");
            theme.name = json.optString("name");
            theme.description = json.optString("description");
            theme.icon = ThemeStore.url(json.optString("icon"));
            theme.preview = ThemeStore.url(json.optString("preview"));
            // Unlike optString, getString throws when download_url is missing, so such a theme
            // ends in invalidKey and no theme is posted.
            theme.download_url = ThemeStore.url(json.getString("download_url"));
            // Set before the theme is posted because the view model's downloadState reacts to
            // theme and reads downloadUrl, so the derived state sees the URL.
            viewModel.downloadUrl = theme.download_url;
            viewModel.promotion.postValue(theme.preview);
            viewModel.theme.postValue(theme);
        } catch (IOException | JSONException e) {
            viewModel.invalidKey.postValue(Boolean.TRUE);
        }
        viewModel.loading.postValue(Boolean.FALSE);
    }
}
