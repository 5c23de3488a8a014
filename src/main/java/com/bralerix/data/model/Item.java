package com.bralerix.data.model;

/** An entry of the app's lists. */
public interface Item {
}
