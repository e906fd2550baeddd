package app.ui.utils;

/**
 * Shared values of the generated bindings. defaultValue is the value a binding starts from when
 * its data gives none: 0.
 */
public final class UiConstants {

    public static final int defaultValue = 0;

    private UiConstants() {
    }
}
