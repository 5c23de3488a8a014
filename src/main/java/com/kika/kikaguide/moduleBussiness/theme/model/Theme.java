package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/** A theme of the store as its details tell it: key, package, texts, picture URLs and the pack's URL. */
public class Theme implements Serializable {
    public String key;
    public String pkg_name;
    public String name;
    public String description;
    public String icon;
    public String preview;
    public String download_url;
}
