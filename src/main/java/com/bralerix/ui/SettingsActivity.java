/*
 * Builds a vertical column of three switches, each showing a keyboard setting's current value and
 * writing any change straight back: sound and split mode through the settings service's instance,
 * and one-hand mode through KeyboardSettings' static accessors.
 */
package com.bralerix.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import service.ServiceLocator;
import service.ServiceType;
import settings.KeyboardSettings;

/** The keyboard's settings: key sound, split keyboard and one-hand mode. */
public class SettingsActivity extends PageActivity {

    @Override
    protected View createContent() {
        KeyboardSettings settings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(switchRow(R.string.settings_sound, settings.isSoundEnabled(), (b, on) -> settings.setSoundEnabled(on)));
        list.addView(switchRow(R.string.settings_split, settings.isSplitMode(), (b, on) -> settings.setSplitMode(on)));
        // One-hand mode is read and written statically, not through the service instance fetched
        // above.
        list.addView(switchRow(R.string.settings_one_hand, KeyboardSettings.isOneHandMode(), (b, on) -> KeyboardSettings.setOneHandMode(on)));
        return list;
    }
}
