package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;

import restaurant.reviews.ReviewItemViewModel;

/**
 * Base for a review text snippet, bound to the restaurant reviews' ReviewItemViewModel (not the
 * profile feed one).
 */
public abstract class ReviewTextBinding extends ViewDataBinding {

    public final ReviewTextSnippetForList reviewText;
    public ReviewItemViewModel item;

    public ReviewTextBinding(Object bindingComponent, View root, int localFieldCount,
                             ReviewTextSnippetForList reviewText) {
        super(bindingComponent, root, localFieldCount);
        this.reviewText = reviewText;
    }
}
