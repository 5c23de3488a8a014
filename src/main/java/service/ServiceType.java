package service;

/** The app services that ServiceLocator gives. */
public enum ServiceType {
    SERVICE_SETTING
}
