package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.main.core.user.profile.header.LinkItem;

/**
 * Base binding of layout_icon_button: one of the profile header's link buttons, an icon-font glyph
 * over its title, bound to a {@link LinkItem}.
 */
public abstract class LayoutIconButtonBinding extends ViewDataBinding {

    public final ZIconFontTextView icon;
    public final ZTextView title;

    public LinkItem mItem;

    public LayoutIconButtonBinding(Object bindingComponent, View root, int localFieldCount, ZIconFontTextView icon, ZTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(LinkItem item);
}
