package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ui.rating.RatingInputViewModel;

/**
 * Binding of item_rating, the layout that {@link RatingBindingImpl} binds. Where the layout is
 * included for a rating input (a booking's experience row), its view model gives the title,
 * subtitle and rating shown.
 */
public class ItemRatingBinding extends RatingBindingImpl {

    @Nullable
    public RatingInputViewModel viewModel;

    public ItemRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(@Nullable RatingInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        super.executeBindings();
        RatingInputViewModel model = this.viewModel;
        if (model != null) {
            textView.setText(model.title);
            secondaryTextView.setText(model.subtitle);
            secondaryTextView.setVisibility(model.subtitleVisibility);
            ratedView.setVisibility(model.ratingViewVisibility);
            ratedView.setRating(model.rating);
        }
    }
}
