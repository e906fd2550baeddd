/*
 * Abstract data binding for an action button made of an icon font view and a label, bound to an
 * ActionButtonViewModel through setViewModel; a concrete subclass supplies the views and
 * implements the binding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ActionButtonViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class UserActionButtonBinding extends ViewDataBinding {
    public final ZIconFontTextView iconText;
    public final ZTextView labelText;
    public ActionButtonViewModel viewModel;

    public abstract void setViewModel(ActionButtonViewModel actionButtonViewModel);

    public UserActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ZIconFontTextView iconText2, ZTag tagView, ZTextView labelText2) {
        // The binding component, root and local field count go to ViewDataBinding before the views
        // are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText2;
        this.labelText = labelText2;
    }
}
