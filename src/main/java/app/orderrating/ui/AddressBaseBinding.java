/*
 * Abstract data-binding base that holds one text view and an OrderSearchViewModel slot, which a
 * subclass fills through setViewModel.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.search.OrderSearchViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class AddressBaseBinding extends ViewDataBinding {

    public final ZTextView textView;
    /**
     * Not final, so it stays null until a subclass's setViewModel stores a view model here.
     * Binding passes and click handling read it back later.
     */
    public OrderSearchViewModel mViewModel;

    public AddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(OrderSearchViewModel viewModel);

}
