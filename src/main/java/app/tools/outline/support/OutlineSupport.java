package app.tools.outline.support;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window helpers for dialogs: paints a dialog window's background in one colour.
 */
public class OutlineSupport {

    /** Sets the window's background to the given colour (0 makes it transparent). */
    public static void setWindowColor(int color, Window window) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
