package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemeItem;

import java.util.List;

/** A row of themes to customize, shown as one sideways list. */
public class CustomizeList implements Item {
    private final List<ThemeItem> list;

    public CustomizeList(List<ThemeItem> list) {
        this.list = list;
    }

    public List<ThemeItem> getList() {
        return list;
    }
}
