package core;

import service.ServiceLocator;
import service.ServiceType;
import settings.KeyboardSettings;

/** The keyboard's language: current is the language set in the keyboard's settings. */
public final class LanguageConfig {
    public static final LanguageConfig INSTANCE = new LanguageConfig();

    public String current = ((KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING)).getLanguage();

    private LanguageConfig() {
    }
}
