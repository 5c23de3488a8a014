/*
 * Holds the title string of a list section.
 */
package com.bralerix.data.model;

/** A list's section title. */
public class TitleItem implements Item {
    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
