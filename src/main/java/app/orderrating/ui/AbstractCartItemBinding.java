/*
 * Holds the five views of a cart row: a count label, the outer LinearLayout, an icon and two text
 * views. The constructor passes the binding component, root and observed-field count up to
 * ViewDataBinding and stores each view once in a final field.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.textViews.ZTextView;
import com.zomato.ui.lib.atom.ZIconFontTextView;

public abstract class AbstractCartItemBinding extends ViewDataBinding {
    /**
     * Views are stored under the same role names they arrive in. The count view is the android
     * textViews ZTextView, while title and subtitle are the lib atom ZTextView, so the two kinds
     * cannot be swapped.
     */
    public AbstractCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ZTextView cartCountView, LinearLayout cartContainer
            , ZIconFontTextView iconView, com.zomato.ui.lib.atom.ZTextView subtitleView
            , com.zomato.ui.lib.atom.ZTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartCountView = cartCountView;
        this.cartContainer = cartContainer;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public static final int DEFAULT_ID = 0;

    public final ZTextView cartCountView;

    public final LinearLayout cartContainer;

    public final ZIconFontTextView iconView;

    public final com.zomato.ui.lib.atom.ZTextView subtitleView;

    public final com.zomato.ui.lib.atom.ZTextView titleView;
}
