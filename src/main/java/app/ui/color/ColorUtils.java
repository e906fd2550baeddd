package app.ui.color;

/**
 * Colour helpers for server colour strings; parsing is ColorParser's (0, transparent, when the text
 * is not a colour).
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int parseColor(String color) {
        return ColorParser.parseColorSafe(color);
    }
}
