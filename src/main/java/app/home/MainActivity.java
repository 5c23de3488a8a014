/*
 * Launcher activity that only sets activity_main as its content; all further UI comes from that
 * layout.
 */
package app.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.galaxy.heart.panda.R;

/** The launcher: hosts the home screen (HomeFragment). */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
