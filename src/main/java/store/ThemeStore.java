package store;

import android.content.Context;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The theme store server's address and plain GETs on it. The base URL is the one setting
 * "base_url" in the "theme_store" preferences, R.string.theme_store_url until it is set.
 */
public final class ThemeStore {
    public static final String PREFS = "theme_store";
    public static final String KEY_BASE_URL = "base_url";

    private ThemeStore() {
    }

    public static String baseUrl() {
        Context context = App.getContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_BASE_URL, context.getString(R.string.theme_store_url));
    }

    /** The URL of a path on the server; a full URL stays as it is. */
    public static String url(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = baseUrl();
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    /** Opens a GET on the path; an answer other than 200 is an IOException. */
    public static HttpURLConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
        }
        return connection;
    }

    /** The body of a GET on the path, as text. */
    public static String fetch(String path) throws IOException {
        HttpURLConnection connection = open(path);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
