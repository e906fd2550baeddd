package app.commons.platform.utils;

/**
 * Static holder that the phone verification screen reads when it sets up its first state; nothing
 * in the app stores a value in it, so it stays null.
 */
public final class ActivityUtils {

    public static Long cachedValue;

    private ActivityUtils() {
    }
}
