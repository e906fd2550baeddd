/*
 * Binds a ReviewItemViewModel to a review row made of a user snippet and a review text snippet.
 * setModel and the model's field changes set bit 0x1 in mDirtyFlags, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears those bits under the lock, then pushes the model's user
 * data, click handlers and review into the two snippets. A tap on the user snippet goes through a
 * PositionClickListener to _internalCallbackOnClick, which reports the review author's id and user
 * to the listener the model holds.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.feedback.api.ClickListener;
import app.feedback.api.UserClickListener;
import app.collection.callback.ReviewView;
import restaurant.reviews.ReviewItemViewModel;
import app.widget.PositionClickListener;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.mvvm.models.ReviewRvData;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.UserCompact;

public class ReviewSnippetBindingImpl2 extends ReviewSnippetBinding2 implements PositionClickListener.ClickCallback {
    /**
     * Starts at -1, but the constructor's invalidateAll call resets it to 0x2 before any binding
     * runs.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final NitroUserSnippet userSnippet;
    public final View.OnClickListener userClickListener;

    public ReviewSnippetBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent2, View view) {
        // mapBindings fills three slots: 0 the root layout, 1 the user snippet and 2 the review
        // snippet, which is passed to the superclass.
        this(bindingComponent2, view, ViewDataBinding.mapBindings(bindingComponent2, view, 3, null, null));
    }

    private ReviewSnippetBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent2, View view, Object[] os) {
        super(bindingComponent2, view, 1, (ReviewTextSnippetForList) os[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.userSnippet = (NitroUserSnippet) os[1];
        this.userSnippet.setTag(null);
        this.reviewSnippet.setTag(null);
        this.setRootTag(view);
        // Created once; id 1 comes back as sourceId on each tap, and the callback does not read
        // it.
        this.userClickListener = (View.OnClickListener) new PositionClickListener((PositionClickListener.ClickCallback) this, 1);
        this.invalidateAll();
    }

    @Override
    public void setModel(ReviewItemViewModel reviewItemViewModel) {
        // Observes the new model in slot 0, so its property changes arrive in onFieldChange.
        this.updateRegistration(0, reviewItemViewModel);
        this.model = reviewItemViewModel;
        ReviewSnippetBindingImpl2 reviewSnippetBindingImpl2 = this;
        synchronized (reviewSnippetBindingImpl2) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Only field id 0 marks the model dirty; other ids return false and cause no rebind.
     */
    public final boolean onViewModelChanged(int n) {
        if (n == 0) {
            ReviewSnippetBindingImpl2 reviewSnippetBindingImpl2 = this;
            synchronized (reviewSnippetBindingImpl2) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        ReviewItemViewModel reviewItemViewModel = this.model;
        if (reviewItemViewModel != null) {
            ReviewRvData reviewData = reviewItemViewModel.review;
            BaseReview baseReview;
            UserCompact user;
            int userId;
            // Falls back to -1 when any link from review data to user is missing; for example, a
            // review with no user gives userId -1.
            if (reviewData != null && (baseReview = reviewData.getReview()) != null && (user = baseReview.getUser()) != null) {
                userId = user.getId();
            } else {
                userId = -1;
            }
            // The listener is fetched and cast at tap time; if the reference yields null, the tap
            // is dropped.
            UserClickListener reviewView = (UserClickListener) reviewItemViewModel.listenerRef.get();
            if (reviewView != null) {
                ReviewRvData currentReviewData = reviewItemViewModel.review;
                BaseReview currentReview;
                UserCompact reviewUser;
                if (currentReviewData != null && (currentReview = currentReviewData.getReview()) != null) {
                    reviewUser = currentReview.getUser();
                } else {
                    reviewUser = null;
                }
                reviewView.onUserClicked(userId, reviewUser);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReviewItemViewModel reviewItemViewModel = this.model;
        UserSnippetData userSnippetData = null;
        // Bit 0x1 (model) or bit 0x2 (invalidateAll) refreshes the snippets; without a model the
        // locals stay null.
        long modelFlags = 3L & dirtyFlags;
        ClickListener reviewTextClickListener;
        ClickListener fullPostClickListener;
        Review review;
        if (modelFlags != 0L && reviewItemViewModel != null) {
            ReviewRvData reviewData = reviewItemViewModel.review;
            review = reviewData != null ? reviewData.getReview() : null;
            userSnippetData = reviewItemViewModel.userSnippet;
            // A tap on the review text or on "full post" both open the review (the model's
            // comment handler); the vote handler belongs to the like button.
            reviewTextClickListener = reviewItemViewModel.commentClickHandler;
            fullPostClickListener = reviewItemViewModel.commentClickHandler;
        } else {
            review = null;
            reviewTextClickListener = null;
            fullPostClickListener = null;
        }
        // The user click listener is final, so it is attached only on a full invalidation.
        if ((dirtyFlags & 2L) != 0L) {
            this.userSnippet.setOnClickListener(this.userClickListener);
        }
        // Also runs when the model is null after invalidateAll, so the snippets receive null data,
        // null listeners and a null review.
        if (modelFlags != 0L) {
            // The model itself serves as the follow-button handler here, and below as the
            // image-click handler and as populate's extra argument.
            this.userSnippet.setFollowButtonClickInterface(reviewItemViewModel);
            this.userSnippet.setUserSnippetData(userSnippetData);
            this.reviewSnippet.setOnFullPostClick(fullPostClickListener);
            this.reviewSnippet.setReviewTextClickListener(reviewTextClickListener);
            this.reviewSnippet.setOnReviewImageClickListeners(reviewItemViewModel);
            // populate fills the review snippet from the review and the model after the listeners
            // above are in place.
            ReviewTextSnippetForList.populate(this.reviewSnippet, review, reviewItemViewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        ReviewSnippetBindingImpl2 reviewSnippetBindingImpl2 = this;
        synchronized (reviewSnippetBindingImpl2) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        ReviewSnippetBindingImpl2 reviewSnippetBindingImpl2 = this;
        synchronized (reviewSnippetBindingImpl2) {
            // Replaces the flags with bit 0x2 alone, which matches both the listener block and the
            // snippet block.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            case 0: {
                ReviewItemViewModel changedModel = (ReviewItemViewModel) object;
                return this.onViewModelChanged(n2);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl;
        // Only id 822, the one setModel announces, is accepted; any other id returns false.
        if (822 == n) {
            bl = true;
            this.setModel((ReviewItemViewModel)object);
        } else {
            bl = false;
        }
        return bl;
    }
}
