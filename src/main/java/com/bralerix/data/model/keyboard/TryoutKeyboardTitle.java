package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.TitleItem;

/** The tryout chat's title entry (the time the chat began). */
public class TryoutKeyboardTitle extends TitleItem implements Multiple {
    private final int itemType;

    public TryoutKeyboardTitle(int itemType, String title) {
        super(title);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
