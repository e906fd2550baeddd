package app.orderrating.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import app.order.rating.tags.ToggleTagDelegate;

/**
 * The generated base of {@link ToggleTagItemBinding} (a rating tag chip): its title view and its
 * variable viewModel.
 */
public abstract class AbstractToggleTagItemBinding extends ViewDataBinding {
    public final ZTextView titleView;

    protected ToggleTagDelegate viewModel;

    protected AbstractToggleTagItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ZTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public ToggleTagDelegate getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ToggleTagDelegate viewModel);
}
