package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;

/** The keyboard preview entry of a list, showing the theme of a package. */
public class PreviewItem implements Item {
    private final String packageName;

    public PreviewItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
