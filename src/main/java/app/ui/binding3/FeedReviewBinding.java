/*
 * Binds a feed review card, taking a JourneyBlogItemViewModel held in model and feeding it to a
 * header snippet, a review text snippet and two included bindings (social and bottom). setModel
 * and property changes on the observed model set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits, reads only the model values whose bits are
 * set, and pushes them into the views. It ends by running the two included bindings. Bit 8 stands
 * for everything, so invalidateAll forces a complete pass, and the included bindings are
 * invalidated, polled and given the lifecycle owner along with this one.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.feedback.api.ClickListener;
import app.feedback.api.PhotoCallback;
import app.feedback.api.ReviewImageClickListener;
import app.ui.databinding.FeedBottomBinding;
import app.user.profile.feed.JourneyBlogItemViewModel;
import app.user.profile.feed.ReviewItemViewModel.ReviewItemListener;

import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Review;
import com.application.zomato.R;

public class FeedReviewBinding extends CardBinding {
    /**
     * Layout mapping covers five binding slots; the static block fills in which of them come from
     * included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Starts with every bit set, so any pass before the first invalidation treats all values as
     * changed; the constructor's invalidateAll then replaces it with 8.
     */
    public long mDirtyFlags = -1;
    public final FeedBottomBinding bottomSnippet;
    public final ReviewTextSnippetForList fAirReview;
    public final FeedSocialSnippetBinding feedSnippet;
    public final FeedHeaderSnippet feedSnippet2;
    public final LinearLayout reviewItemLayout;

    static {
        // Both includes sit under slot 0, the root LinearLayout, and land in binding slots 3 and
        // 4, which the constructor casts to the social and bottom bindings.
        sIncludes.setIncludes(0, new String[]{"layout_feed_social_snippet", "layout_feed_bottom"}, new int[]{3, 4},
                new int[]{R.layout.layout_feed_social_snippet, R.layout.layout_feed_bottom});
    }

    public FeedReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    /**
     * Slots 1 and 2 are plain views from the layout, while slots 3 and 4 are child bindings
     * registered through setContainedBinding so they are attached to this binding.
     */
    private FeedReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.feedSnippet = (FeedSocialSnippetBinding) bindings[3];
        setContainedBinding(this.feedSnippet);
        this.feedSnippet2 = (FeedHeaderSnippet) bindings[1];
        this.fAirReview = (ReviewTextSnippetForList) bindings[2];
        this.bottomSnippet = (FeedBottomBinding) bindings[4];
        setContainedBinding(this.bottomSnippet);
        this.reviewItemLayout = (LinearLayout) bindings[0];
        this.reviewItemLayout.setTag(null);
        this.feedSnippet2.setTag(null);
        this.fAirReview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 822 is accepted; any other id returns false and leaves the binding
        // untouched.
        boolean z = true;
        if (822 != variableId) {
            z = false;
        } else {
            setModel((JourneyBlogItemViewModel) variable);
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 8 is part of every group mask in
            // executeBindings, so the next pass refreshes all views.
            this.mDirtyFlags = 8;
        }
        this.feedSnippet.invalidateAll();
        this.bottomSnippet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if this binding has dirty bits or either included binding
            // still has its own, checked in that order.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.feedSnippet.hasPendingBindings()) {
            return true;
        } else if (this.bottomSnippet.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, registered by setModel; events from any other slot
        // are refused.
        switch (localFieldId) {
            case 0:
                JourneyBlogItemViewModel changedModel = (JourneyBlogItemViewModel) object;
                return handleFieldChange(fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a changed field id to one dirty bit: id 0 (the whole object) sets 1, id 213 sets 2, id
     * 554 sets 4; any other id returns false so no rebind follows.
     */
    public final boolean handleFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 554) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.feedSnippet.setLifecycleOwner(lifecycleOwner);
        this.bottomSnippet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(JourneyBlogItemViewModel Model) {
        // Registers the new model in observed slot 0 so its property changes reach onFieldChange,
        // replacing whatever was observed there before.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 1 belongs to every group mask, so a new model refreshes all views on the next
            // pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Bits are copied and cleared under the lock so changes arriving during this pass set
            // fresh bits for the next one instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        JourneyBlogItemViewModel journeyBlogItemViewModel = this.model;
        ReviewItemListener reviewItemListener = null;
        Review review = null;
        FeedHeaderSnippet.FeedHeaderData headerData = null;
        ReviewImageClickListener reviewImageClickListener = null;
        ClickListener clickListener = null;
        PhotoCallback photoCallback = null;
        ClickListener clickListener2 = null;
        // 15 is 1|2|4|8, and each group mask adds one field bit to 1 and 8: a change to field 213
        // sets only bit 2, so only the 11 group reads getHeaderActions and only setSnippetData
        // runs.
        if ((15 & j) != 0) {
            if (!((13 & j) == 0 || journeyBlogItemViewModel == null)) {
                // Mask 13 covers field 554; a null feedReviewItem leaves review null while
                // photoCallback is still read.
                FeedReviewItemRvData feedReviewItem = journeyBlogItemViewModel.feedReviewItem;
                review = feedReviewItem == null ? null : feedReviewItem.review;
                photoCallback = journeyBlogItemViewModel.photoCallback;
            }
            if (!((9 & j) == 0 || journeyBlogItemViewModel == null)) {
                reviewItemListener = journeyBlogItemViewModel.reviewItemListener;
                clickListener = journeyBlogItemViewModel.clickListener;
                clickListener2 = journeyBlogItemViewModel.fullPostListener;
                reviewImageClickListener = journeyBlogItemViewModel.reviewImageListener;
            }
            if (!((11 & j) == 0 || journeyBlogItemViewModel == null)) {
                headerData = journeyBlogItemViewModel.getHeaderActions();
            }
        }
        // Child models and click listeners are pushed only when the model itself changed or all
        // was invalidated; with a null model every listener is cleared to null.
        if ((9 & j) != 0) {
            this.feedSnippet.setModel(journeyBlogItemViewModel);
            this.bottomSnippet.setModel(journeyBlogItemViewModel);
            this.feedSnippet2.setSnippetOnClick(reviewItemListener);
            this.fAirReview.setReviewTextClickListener(clickListener);
            this.fAirReview.setOnReviewImageClickListeners(reviewImageClickListener);
            this.fAirReview.setOnFullPostClick(clickListener2);
        }
        if ((11 & j) != 0) {
            this.feedSnippet2.setSnippetData(headerData);
        }
        if ((13 & j) != 0) {
            ReviewTextSnippetForList.populate(this.fAirReview, review, photoCallback);
        }
        // Child bindings run after their models were set above, so they apply the new values in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.feedSnippet);
        ViewDataBinding.executeBindingsOn(this.bottomSnippet);
    }
}
