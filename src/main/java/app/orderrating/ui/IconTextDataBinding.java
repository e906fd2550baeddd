/*
 * Abstract binding base for an icon view: it keeps the ZIconFontTextView passed in by a subclass
 * and a ZSwitchViewHolder in iconData, and has no setter of its own.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.menu.zswitch.ZSwitchViewHolder;
import com.zomato.ui.lib.atom.ZIconFontTextView;

public abstract class IconTextDataBinding extends ViewDataBinding {
    public final ZIconFontTextView iconView;
    public ZSwitchViewHolder iconData;

    public IconTextDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ZIconFontTextView iconView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView2;
    }
}
