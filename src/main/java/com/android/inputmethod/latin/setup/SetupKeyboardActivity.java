/*
 * Walks the user through making this app's keyboard the active input method: a tap on the enable
 * step opens the system's input-method settings, and a tap on the select step opens the system
 * picker. Whenever the screen resumes or regains window focus, it rechecks the state through
 * PermissionUtils, switches which step is tappable, and finishes with RESULT_OK once no setup is
 * needed. Callers build the launching intent through intentFactory, which packs their bundle under
 * "extra_bundle".
 */
package com.android.inputmethod.latin.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bralerix.ui.BaseActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import permission.PermissionUtils;

/**
 * The keyboard setup screen: step 1 enables our keyboard in the system, step 2 selects it. Once
 * both hold it returns RESULT_OK and finishes.
 */
public class SetupKeyboardActivity extends BaseActivity {
    public static final IntentFactory intentFactory = new IntentFactory();
    private TextView enableStep;
    private TextView selectStep;

    public static final class IntentFactory {
        public Intent createIntent(Context context, Bundle bundle) {
            Intent intent = new Intent(context, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", bundle);
            return intent;
        }
    }

    @Override
    public String getScreenName() {
        return "SetupKeyboardActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_keyboard);
        enableStep = findViewById(R.id.setup_step_enable);
        selectStep = findViewById(R.id.setup_step_select);
        enableStep.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        selectStep.setOnClickListener(v ->
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker());
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkSetup();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can come back without a resume, as when the picker opened by the select step
        // closes, so the check also runs here to catch a choice made there.
        if (hasFocus) {
            checkSetup();
        }
    }

    /** Finishes with RESULT_OK once set up; else offers the step that is due. */
    public void checkSetup() {
        if (!PermissionUtils.needsSetup(this)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        boolean enabled = PermissionUtils.isEnabled(this);
        // Only the step that is due stays tappable: before the keyboard is enabled only the enable
        // step works, and afterwards only the select step does.
        enableStep.setEnabled(!enabled);
        selectStep.setEnabled(enabled);
    }
}
