/*
 * Declares three text views and a CostViewModel for a cost layout bound by data binding.
 * Subclasses implement setViewModel, and bind attaches a binding to a view already inflated from
 * this layout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.CostViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class CostDataBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final ZTextView primaryText;

    public final ZTextView secondaryText;

    public final ZTextView tertiaryText;

    public CostViewModel viewModel;

    public CostDataBinding(Object obj, View view, int i, ZTextView zTextView, ZTextView zTextView2, ZTextView zTextView3, ZTextView zTextView4) {
        super(obj, view, i);
        this.primaryText = zTextView;
        this.secondaryText = zTextView2;
        // tertiaryText takes the fourth text view argument, not the third.
        this.tertiaryText = zTextView4;
    }

    public abstract void setViewModel(CostViewModel costViewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static CostDataBinding bind(View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
