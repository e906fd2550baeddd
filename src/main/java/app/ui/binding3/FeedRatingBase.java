package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.RatingItemViewModel;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * The generated base of {@link FeedRatingBinding} (layout layout_feed_rating): the view it finds by id
 * and its variable viewModel.
 */
public abstract class FeedRatingBase extends ViewDataBinding {
    public final ZTextView ratingTagText;

    protected RatingItemViewModel viewModel;

    protected FeedRatingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ZTextView ratingTagText) {
        super(bindingComponent, root, localFieldCount);
        this.ratingTagText = ratingTagText;
    }

    public RatingItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setSimpleModel(RatingItemViewModel viewModel);
}
