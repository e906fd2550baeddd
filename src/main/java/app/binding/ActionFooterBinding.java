/*
 * Abstract data-binding base for a footer layout with an action button, a separator and a label
 * text view. A subclass passes the mapped views into the constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZTextView;

import restaurant.reviews.MenuThumbViewModel;

public abstract class ActionFooterBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    public final ZTextButton actionButton;
    public final NitroZSeparator separator;
    public final ZTextView labelText;

    /**
     * Set by the subclass's setViewModel and read when its bindings execute.
     */
    public MenuThumbViewModel viewModel;

    public ActionFooterBinding(Object bindingComponent, View rootView, int index, ZTextButton actionButtonParam, NitroZSeparator separatorParam, ZTextView labelTextParam) {
        super(bindingComponent, rootView, index);
        this.actionButton = actionButtonParam;
        this.separator = separatorParam;
        this.labelText = labelTextParam;
    }

    public abstract void setViewModel(MenuThumbViewModel viewModel);
}
