package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * The Application: holds the application context for code that has none at hand.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
