/*
 * Abstract data-binding base for a profile-feed review header. It keeps the header snippet and the
 * review text view handed in by a subclass, plus a ReviewItemViewModel item that subclasses set
 * through setItem.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import app.user.profile.feed.ReviewItemViewModel;

public abstract class FeedHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final FeedHeaderSnippet header;
    public final ReviewTextSnippetForList reviewText;

    public ReviewItemViewModel item;

    /**
     * Stores both views exactly as passed; the subclass resolves them from its inflated layout.
     */
    public FeedHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                             FeedHeaderSnippet header, ReviewTextSnippetForList reviewText) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.reviewText = reviewText;
    }

    public abstract void setItem(ReviewItemViewModel item);
}
