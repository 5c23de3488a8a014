/*
 * Lazily creates and caches one service object per ServiceType in a static map.
 */
package service;

import java.util.EnumMap;
import java.util.Map;

import settings.KeyboardSettings;

/** Gives the app's services by type, each made once. */
public final class ServiceLocator {
    private static final Map<ServiceType, Object> services = new EnumMap<>(ServiceType.class);

    private ServiceLocator() {
    }

    /**
     * Synchronized so concurrent first calls can't each create and store a different object; every
     * type gets a KeyboardSettings.
     */
    public static synchronized Object getService(ServiceType type) {
        Object service = services.get(type);
        if (service == null) {
            service = new KeyboardSettings();
            services.put(type, service);
        }
        return service;
    }
}
