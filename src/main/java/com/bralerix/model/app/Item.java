package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/** A theme of the store as the lists hand it to the detail screen: its key and package name. */
public class Item implements Parcelable {
    public String key;
    public String pkgName;

    public Item(String key, String pkgName) {
        this.key = key;
        this.pkgName = pkgName;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readString(), in.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(pkgName);
    }
}
