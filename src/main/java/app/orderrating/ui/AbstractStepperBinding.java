/*
 * Base binding for a menu-item row built around a ZStepper. It holds the stepper, a label,
 * truncated text, primary and secondary texts, a Flexbox tag container, a footer text with icon
 * and an action text. It also keeps the MenuItemViewModel set through setItem. The constructor
 * stores each view in its final field after handing the binding component, root and field count to
 * ViewDataBinding.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.menu.delegate.menuitem.MenuItemViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTruncatedTextView;
import com.zomato.ui.lib.molecules.ZStepper;

public abstract class AbstractStepperBinding extends ViewDataBinding {
    /**
     * Five of these arguments are ZTextViews. Passing two of them in the wrong order still
     * compiles but binds text to the wrong view, so subclasses must keep this sequence.
     */
    public AbstractStepperBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ZStepper stepper, ZTextView label
            , ZTruncatedTextView truncatedText
            , ZTextView primaryText
            , ZTextView secondaryText
            , FlexboxLayout tagContainer
            , ZTextView footerText, ImageView footerIcon
            , ZTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepper = stepper;
        this.label = label;
        this.truncatedText = truncatedText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tagContainer = tagContainer;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.actionText = actionText;
    }

    public static final int DEFAULT_ID = 0;

    public abstract void setItem(MenuItemViewModel item);

    public final ZTextView actionText;

    public final ImageView footerIcon;

    public final ZTextView footerText;

    public final ZTextView label;

    public final ZTextView primaryText;

    public final ZTextView secondaryText;

    public final ZStepper stepper;

    public final FlexboxLayout tagContainer;

    public final ZTruncatedTextView truncatedText;

    public MenuItemViewModel item;
}
