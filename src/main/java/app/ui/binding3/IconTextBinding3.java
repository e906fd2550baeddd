/*
 * Abstract binding that pairs an IconFont with a NitroTextView for a GoldDisclaimerViewModel. The
 * constructor stores the two views, and subclasses supply the model through setItem.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.red.unlock.GoldDisclaimerViewModel;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class IconTextBinding3 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final IconFont iconView;
    /**
     * Not assigned in this class, so it stays null until a subclass stores a model.
     */
    public GoldDisclaimerViewModel item;
    public final NitroTextView textView;

    static {
        DEFAULT_ID = 0;
    }

    public IconTextBinding3(Object obj, View view, int i, IconFont iconFont, NitroTextView nitroTextView) {
        super(obj, view, i);
        this.iconView = iconFont;
        this.textView = nitroTextView;
    }

    public abstract void setItem(GoldDisclaimerViewModel viewModel);
}
