package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import external.ExternalTheme;
import store.ThemeStore;
import theme.ThemeManager;
import download.ThemeTracker;

/**
 * Downloads a theme pack from the theme store into the app's files (packs/PACKAGE) on a
 * background thread and installs it as an external theme. A pack is a JSON of the theme's name,
 * its colours (by colour name, as ARGB numbers) and its pictures (by picture name, as paths on the
 * server). Progress and the end are broadcast on LocalBroadcastManager with the pack's "url":
 * ACTION_PROGRESS with "progress" (percent), ACTION_STATUS with "status" (1 done, 3 failed) and
 * "show_tip".
 */
public class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    private static final String TAG = "PackThemeDownload";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void start(Context context, String name, String url, String packageName) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("package_name", packageName));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        String packageName = intent.getStringExtra("package_name");
        new Thread(() -> download(name, url, packageName, startId)).start();
        return START_NOT_STICKY;
    }

    private void download(String name, String url, String packageName, int startId) {
        ExternalTheme theme = null;
        try {
            JSONObject pack = new JSONObject(ThemeStore.fetch(url));
            File dir = new File(getFilesDir(), "packs/" + packageName);
            dir.mkdirs();
            JSONObject pictures = pack.getJSONObject("pictures");
            JSONArray names = pictures.names();
            int count = names == null ? 0 : names.length();
            for (int i = 0; i < count; i++) {
                save(pictures.getString(names.getString(i)), new File(dir, names.getString(i) + ".png"));
                broadcast(new Intent(ACTION_PROGRESS).putExtra("progress", (i + 1) * 100 / count), url);
            }
            theme = new ExternalTheme(packageName, pack.optString("name", name), dir.getPath());
            theme.readJson(pack);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "pack " + url + " not downloaded", e);
        }
        ExternalTheme installed = theme;
        // The theme manager and the screens are the main thread's.
        mainHandler.post(() -> {
            if (installed != null) {
                ThemeManager.Holder.instance.installExternalTheme(installed);
            }
            ThemeTracker.getInstance().markDone(packageName);
            broadcast(new Intent(ACTION_STATUS).putExtra("status", installed != null ? 1 : 3)
                    .putExtra("show_tip", installed == null), url);
            stopSelf(startId);
        });
    }

    private static void save(String path, File file) throws IOException {
        HttpURLConnection connection = ThemeStore.open(path);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void broadcast(Intent intent, String url) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent.putExtra("url", url));
    }
}
