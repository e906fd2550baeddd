package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;

import restaurant.reviews.ReviewItemViewModel;

/**
 * Binding of a restaurant page review row: the review text snippet, bound to a ReviewItemViewModel
 * (see {@link ReviewSnippetBindingImpl2}).
 */
public abstract class ReviewSnippetBinding2 extends ViewDataBinding {
    public final ReviewTextSnippetForList reviewSnippet;
    protected ReviewItemViewModel model;

    protected ReviewSnippetBinding2(Object bindingComponent, View root, int localFieldCount, ReviewTextSnippetForList reviewSnippet) {
        super(bindingComponent, root, localFieldCount);
        this.reviewSnippet = reviewSnippet;
    }

    public ReviewItemViewModel getModel() {
        return model;
    }

    public abstract void setModel(ReviewItemViewModel model);

    /** Binds an already inflated review row. */
    public static ReviewSnippetBinding2 bind(View view) {
        return new ReviewSnippetBindingImpl2(DataBindingUtil.getDefaultComponent(), view);
    }
}
