/*
 * Abstract binding base holding a container layout, a title text and prefix and suffix icon views.
 * A subclass constructor passes these in after mapping them from the inflated layout.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class IconTextBinding2 extends ViewDataBinding {

    public final LinearLayout container;
    public final ZTextView titleText;
    public final ZIconFontTextView prefixIcon;
    public final ZIconFontTextView suffixIcon;

    public static final int DEFAULT_ID = 0;

    /**
     * The views are stored as given, and a subclass such as FwPillLayoutBinding decides which
     * mapped slot fills each parameter.
     */
    public IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout container, ZTextView titleText, ZIconFontTextView prefixIcon, ZIconFontTextView suffixIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.prefixIcon = prefixIcon;
        this.suffixIcon = suffixIcon;
    }

}
