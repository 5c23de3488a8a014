package com.bralerix.ui.themes.detail;

/**
 * A theme pack's state on the detail screen. The primary action switches on the order: the first
 * two open the tryout, READY and FAILED start the download.
 */
public enum DownloadState {
    INSTALLED,
    APPLIED,
    READY,
    DOWNLOADING,
    UNAVAILABLE,
    FAILED
}
