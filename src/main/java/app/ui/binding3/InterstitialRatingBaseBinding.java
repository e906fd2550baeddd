/*
 * Holds the rating streak item view model for the interstitial rating binding. The field is
 * protected so the subclass can store and read it, and this base adds no views.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import restaurant.reviews.RatingStreakItemViewModel;

/**
 * The generated base of {@link InterstitialRatingBinding}: its view model variable.
 */
public abstract class InterstitialRatingBaseBinding extends ViewDataBinding {
    protected RatingStreakItemViewModel mViewModel;

    protected InterstitialRatingBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
