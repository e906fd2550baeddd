/*
 * Abstract binding for an icon and two NitroTextView lines tied to a BeenHereViewModel. It only
 * stores the views and declares no setter for item.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.BeenHereViewModel;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class IconTextPairBinding extends ViewDataBinding {
    public final NitroTextView firstText;
    public final IconFont iconView;
    public BeenHereViewModel item;

    public final NitroTextView secondText;

    /**
     * The two NitroTextView arguments map by position: the first to firstText and the second to
     * secondText.
     */
    public IconTextPairBinding(Object obj, View view, int i, IconFont iconFont, NitroTextView nitroTextView, NitroTextView nitroTextView2) {
        super(obj, view, i);
        this.iconView = iconFont;
        this.firstText = nitroTextView;
        this.secondText = nitroTextView2;
    }
}
