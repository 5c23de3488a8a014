package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** Gives a screen's view-model store to its lazy view model. */
public final class TryoutKeyboardActivity$ViewModelStoreProvider implements Function0<ViewModelStore> {
    private final ComponentActivity activity;

    public TryoutKeyboardActivity$ViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
