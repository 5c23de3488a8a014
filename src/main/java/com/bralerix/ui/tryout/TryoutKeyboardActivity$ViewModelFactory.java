package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/** Gives a screen's view-model factory to its lazy view model. */
public final class TryoutKeyboardActivity$ViewModelFactory implements Function0<ViewModelProvider.Factory> {
    private final ComponentActivity activity;

    public TryoutKeyboardActivity$ViewModelFactory(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
