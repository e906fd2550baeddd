/*
 * Holds the views of the rating card that a binding pass fills, plus the histogram model bound
 * into them. A subclass constructor passes in each view it has already found in the inflated
 * layout. setModel is left to that subclass, and bind wraps a view that is already inflated.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.lib.atom.ZTextView;

import restaurant.reviews.RatingHistogramViewModel;

/**
 * The generated base of {@link RestaurantRatingBinding}: the rating card's views with ids and its
 * model variable.
 */
public abstract class RatingCardBinding extends ViewDataBinding {
    public final Space space;
    public final Barrier barrier;
    public final ZRatingView ratingView;
    public final ZTextView titleText;
    public final LinearLayout contentLayout;
    /**
     * Protected with no getter here, so only subclasses read or write it; it is null until
     * something assigns it.
     */
    protected RatingHistogramViewModel model;

    protected RatingCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Space space,
                                Barrier barrier, ZRatingView ratingView, ZTextView titleText,
                                LinearLayout contentLayout) {
        // The three ints and the component go to ViewDataBinding unchanged; the views are then
        // stored once and never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.space = space;
        this.barrier = barrier;
        this.ratingView = ratingView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setModel(RatingHistogramViewModel model);

    /** Binds an already inflated view of this binding's layout. */
    public static RatingCardBinding bind(View view) {
        // The generic return is inferred as this type, so a view whose layout belongs to another
        // binding fails with a ClassCastException here.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
