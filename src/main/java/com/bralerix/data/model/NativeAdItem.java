package com.bralerix.data.model;

import ads.AdInstance;

/** A native ad among a list's entries. */
public class NativeAdItem implements Item {
    private final AdInstance ad;

    public NativeAdItem(AdInstance ad) {
        this.ad = ad;
    }

    public AdInstance getAd() {
        return ad;
    }
}
