/*
 * Lists the six supported language codes by their display names as a single-choice list and checks
 * the current one. A tap stores the chosen code both in LanguageConfig and in the keyboard
 * settings service.
 */
package com.bralerix.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Locale;

import core.LanguageConfig;
import service.ServiceLocator;
import service.ServiceType;
import settings.KeyboardSettings;

/** Chooses the keyboard's language among those it has, the current one checked. */
public class LanguageChooserActivity extends PageActivity {
    static final String[] LANGUAGES = {"en", "es", "fr", "de", "pt", "it"};

    @Override
    protected View createContent() {
        String[] names = new String[LANGUAGES.length];
        for (int i = 0; i < names.length; i++) {
            // Names follow the device locale, so "de" shows as "German" on an English device.
            names[i] = new Locale(LANGUAGES[i]).getDisplayLanguage();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setItemChecked(Arrays.asList(LANGUAGES).indexOf(LanguageConfig.INSTANCE.current), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Both stores are written so that the in-memory config and the saved setting agree.
            LanguageConfig.INSTANCE.current = LANGUAGES[position];
            ((KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING)).setLanguage(LANGUAGES[position]);
        });
        return list;
    }
}
