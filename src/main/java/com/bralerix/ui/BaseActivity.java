package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: runs onSetup before the content is made and applies the window
 * insets once it is set.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract String getScreenName();

    /** The view the window insets pad; null leaves the layout as it is. */
    public View getRootLayout() {
        return null;
    }

    public void applyWindowInsets() {
    }

    /** Runs before super.onCreate, while the window can still be configured. */
    public void onSetup() {
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onSetup();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyWindowInsets();
    }
}
