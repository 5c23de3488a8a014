/*
 * Adapts a ComponentActivity to the Kotlin Function0 a ViewModelLazy takes as its factory
 * producer: invoke asks the held activity for its default factory at call time, not at
 * construction.
 */
package com.bralerix.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/** Gives a screen's default view-model factory to a ViewModelLazy. */
public final class ViewModelFactory implements Function0<ViewModelProvider.Factory> {
    private final ComponentActivity activity;

    public ViewModelFactory(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
