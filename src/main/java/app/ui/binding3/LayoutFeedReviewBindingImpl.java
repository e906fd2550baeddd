package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import app.user.profile.feed.ReviewItemViewModel;

/**
 * Binding of layout_feed_review, the profile feed's review row: the header snippet (slot 1) shows the
 * item's header and hands its taps to the item's listener, and the review text snippet (slot 2) shows the review
 * and hands taps on its text and photos to the item's listeners.
 */
public class LayoutFeedReviewBindingImpl extends FeedHeaderBinding {

    public long dirtyFlags = -1L;

    public LayoutFeedReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutFeedReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FeedHeaderSnippet) bindings[1], (ReviewTextSnippetForList) bindings[2]);
        ((View) bindings[0]).setTag(null);
        header.setTag(null);
        reviewText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(ReviewItemViewModel item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ReviewItemViewModel) {
            setItem((ReviewItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the item notifies (a new review, a like) redraws the row.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ReviewItemViewModel model = item;
        FeedReviewItemRvData data = model == null ? null : (FeedReviewItemRvData) model.reviewItem;
        header.setSnippetOnClick(model == null ? null : model.listener);
        header.setSnippetData(data == null ? null : data.feedHeaderSnippetData);
        reviewText.setReviewTextClickListener(model == null ? null : model.clickListener);
        reviewText.setOnReviewImageClickListeners(model == null ? null : model.itemClickListener);
        ReviewTextSnippetForList.populate(reviewText, data == null ? null : data.review, null);
    }
}
