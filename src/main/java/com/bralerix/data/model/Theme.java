package com.bralerix.data.model;

import com.bralerix.model.app.Item;

/** A theme of a store list: its key, package, name and thumbnail URL. */
public class Theme {
    private final String key;
    private final String packageName;
    private final String name;
    private final String thumbUrl;

    public Theme(String key, String packageName, String name, String thumbUrl) {
        this.key = key;
        this.packageName = packageName;
        this.name = name;
        this.thumbUrl = thumbUrl;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /** The store item the detail screen opens. */
    public Item getItem() {
        return new Item(key, packageName);
    }
}
