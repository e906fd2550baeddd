/*
 * Declares the abstract binding for a rating streak layout with a container, a title text and a
 * footer container. It is driven by a RatingStreakViewModel, which a concrete subclass accepts
 * through setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.RatingStreakViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ResRatingStreakBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ZTextView titleView;

    public final LinearLayout footerContainer;

    public RatingStreakViewModel viewModel;

    public static final int NONE = 0;

    public ResRatingStreakBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, ZTextView titleView, LinearLayout footerContainer) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.footerContainer = footerContainer;
    }

    public abstract void setViewModel(RatingStreakViewModel viewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static ResRatingStreakBinding bind(View view) {
        // The generic result is cast to this type on return, so a view bound to a different layout
        // throws a ClassCastException.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
