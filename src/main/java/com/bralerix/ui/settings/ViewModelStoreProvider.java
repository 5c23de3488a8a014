/*
 * Adapts a ComponentActivity to the Kotlin Function0 a ViewModelLazy takes for its store: invoke
 * reads the held activity's store only when called, so construction alone touches nothing on the
 * activity.
 */
package com.bralerix.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** Gives a screen's view-model store to a ViewModelLazy. */
public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    private final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
