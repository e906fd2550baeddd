/*
 * Abstract binding for a card with a single text view and a ToggleTagDelegate variable; concrete
 * subclasses implement setViewModel to supply the delegate.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.order.rating.tags.ToggleTagDelegate;
import com.zomato.ui.lib.atom.ZTextView;

 abstract public class TextCardBinding extends ViewDataBinding {
    public final ZTextView textView;

    public TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(ToggleTagDelegate viewModel);

    public ToggleTagDelegate viewModel;

    public static final int NO_ID = 0;
}
