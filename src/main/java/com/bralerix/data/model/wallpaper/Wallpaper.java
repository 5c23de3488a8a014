package com.bralerix.data.model.wallpaper;

import org.json.JSONObject;

import store.ThemeStore;

/** A wallpaper of the theme store: its author, thumbnail, full image and whether it is locked. */
public final class Wallpaper {
    private final Author author;
    private final Content content;
    private final String thumbUrl;
    final boolean locked;

    public Wallpaper(Author author, Content content, String thumbUrl, boolean locked) {
        this.author = author;
        this.content = content;
        this.thumbUrl = thumbUrl;
        this.locked = locked;
    }

    /** Reads one entry of the server's wallpaper list; image paths become full URLs. */
    public static Wallpaper fromJson(JSONObject json) {
        return new Wallpaper(new Author(json.optJSONObject("author").optString("name")),
                new Content(ThemeStore.url(json.optJSONObject("content").optString("image"))),
                ThemeStore.url(json.optString("thumb")), json.optBoolean("locked"));
    }

    public Author getAuthor() {
        return author;
    }

    public Content getContent() {
        return content;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /** Who made the wallpaper. */
    public static final class Author {
        private final String name;

        public Author(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** The wallpaper's full-size image. */
    public static final class Content {
        private final String imageUrl;

        public Content(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
