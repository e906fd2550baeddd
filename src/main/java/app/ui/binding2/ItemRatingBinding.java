package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zomato.ui.android.R;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import ui.rating.RatingInputViewModel;

/**
 * Binding of item_rating, the layout that {@link RatingBindingImpl} binds. Where the layout is
 * included for a rating input (a booking's experience row), its view model gives the title,
 * subtitle and rating shown, the star bar's rating and listener, and the reasons that a rating asks
 * for (its checkbox group, in an item_response row).
 */
public class ItemRatingBinding extends RatingBindingImpl {

    @Nullable
    public RatingInputViewModel viewModel;

    public final ZStarRatingBar ratingBar;

    public final SelectionFieldBindingBase reasonsBinding;

    public ItemRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ratingBar = root.findViewById(R.id.rating_bar);
        reasonsBinding = DataBindingUtil.inflate(LayoutInflater.from(root.getContext()), R.layout.item_response,
                (ViewGroup) root.findViewById(R.id.feedback_container), true);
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
            ratingBar.setRating(model.rating);
            ratingBar.setOnRatingChangeListener(model.ratingListener);
            reasonsBinding.setItem(model.checkboxGroup);
        }
    }
}
