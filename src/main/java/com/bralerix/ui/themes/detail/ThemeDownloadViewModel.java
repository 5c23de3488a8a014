package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModel;

/** The detail screen's second view model; its download state lives in ThemeDetailViewModel, so it holds none. */
public final class ThemeDownloadViewModel extends ViewModel {
}
