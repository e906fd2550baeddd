/*
 * Holds a zero constant; the static block reads a dimension at class load and discards it.
 */
package app.ui;

import app.utils.ResourceHelper;
import com.zomato.ui.android.R;

public class LayoutDefaults {
    public static final int ZERO = 0;

    static {
        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_6);
    }
}
