package com.bralerix.data.model;

/** The "more is loading" entry at a list's end. */
public class LoadingItem implements Item {
}
