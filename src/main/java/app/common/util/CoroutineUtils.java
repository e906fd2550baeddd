package app.common.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of a step of the string-obfuscation runtime that the release build merged here
 * ({@code JweEncryptor.decryptString} calls it). A stand-in: by the house rule no working decoder is
 * written, so the step leaves its value as it is and nothing hidden is recovered (the encoded inputs
 * are blank in this source). It also holds the binding helpers of the payment kit's loader and
 * touch point layouts.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** Would map a table coordinate to the next one of the decoding square; returns it as it is. */
    public static int e(int value, int size) {
        return value;
    }

    /** Binding helper of the loader layouts: shows [text] in [view]. */
    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /** Shows [text] in [view], in [color] (a "#RRGGBB" string) when one is given and parses. */
    public static void setTextBinding(TextView view, String text, String color) {
        view.setText(text);
        if (color != null && !color.trim().isEmpty()) {
            try {
                view.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // A colour that doesn't parse leaves the text in its layout colour.
            }
        }
    }

    /** Shows [view] when [visible] is true, else hides it (gone). */
    public static void setVisibility(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
