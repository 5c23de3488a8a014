package com.bralerix.data.model;

/** An entry of a list that holds entries of several kinds; the kind picks its holder. */
public interface Multiple {
    int getItemType();
}
