/*
 * Turns a color string into an int, adding "#" if none is present, so "FF0000" becomes red; null,
 * empty or unparseable input gives transparent.
 */
package app.ui.color;

import android.graphics.Color;

public class ColorParser {

    public static int parseColorSafe(String color) {
        if (color == null || color.isEmpty()) {
            return Color.TRANSPARENT;
        }
        try {
            if(!color.contains("#")){
                color = "#" + color;
            }
            return Color.parseColor(color);
        } catch (IllegalArgumentException ignore) { }

        return Color.TRANSPARENT;
    }

}
