/*
 * Binds a review-highlights section. The highlight list is inflated into the container, and the
 * whole root is hidden when there are no highlights. The rating view shows item.rating and is
 * hidden when showUserRating is false. The footer gets a rounded, stroked background. A tap on the
 * icon calls the item's listener with the tapped view. setItem, onChangeItem and invalidateAll set
 * bits in mDirtyFlags, and executeBindings takes and clears them before writing only the views
 * whose masks are hit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.collection.callback.ReviewView;
import restaurant.reviews.ReviewHighlightsViewModel;
import app.ui.view2.ViewBindings;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import com.zomato.ui.android.customViewGroups.WeightedLinearLayout;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;
import com.application.zomato.R;

public class RatingBinding2 extends RatingBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps the id of the title view, which takes no binding expression, to slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit layout: 0x1 means item was replaced or changed as a whole. 0x2, 0x4, 0x8 and 0x10 stand
     * for field ids 644, 56, 514 and 499. 0x20 means a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    /**
     * The listener is created once in the constructor and reads item at click time, so it keeps
     * working after the item is replaced.
     */
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.review_highlights_title, 5);
    }

    public RatingBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots in the bindings array, 0 to 5, with slot 5 filled through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings holds the layout's bound views, indexed by their binding position
    private RatingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (WeightedLinearLayout) bindings[4], (IconFont) bindings[1], (ZRatingView) bindings[3], (RelativeLayout) bindings[2], (ZTextView) bindings[5]);
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingView.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every write mask, so it alone rewrites every view and attaches the
            // icon listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 825 is accepted. Other ids return false.
        if (825 == variableId) {
            setItem((ReviewHighlightsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ReviewHighlightsViewModel Item) {
        // Registering under local id 0 routes item's property changes to onFieldChange case 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ReviewHighlightsViewModel item = (ReviewHighlightsViewModel) object;
                return onChangeItem(fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId) {
        // Field id 0 sets 0x1, the same bit as replacing item, so every value is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 514) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive while binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        ReviewHighlightsViewModel viewModel = item;
        int strokeColor;
        int viewModelHighlightsViewGoneView0;
        UserRating viewModelRating;
        int viewModelShowUserRatingViewVISIBLEViewGONE;
        List viewModelHighlights;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The stroke colour is resolved only for mask 0x25, which is field 56, a new item or a
            // full rebind. With a null item it stays 0.
            strokeColor = (dirtyFlags & 0x25L) != 0 && viewModel != null
                    ? ResourceHelper.getColor(android.R.attr.textColorSecondary) : 0;
            viewModelHighlights = (dirtyFlags & 0x21L) != 0 && viewModel != null ? viewModel.highlights : null;
            viewModelHighlightsViewGoneView0 = View.GONE;
            // The rating view is hidden only when item is non-null and showUserRating is false. A
            // null item, or showUserRating set to true, gives View.VISIBLE.
            viewModelShowUserRatingViewVISIBLEViewGONE = (dirtyFlags & 0x29L) != 0 && viewModel != null
                    && !viewModel.showUserRating ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x23L) != 0) {
                boolean hasHighlights;
                if (viewModel != null) {
                    // The root is shown only with at least one highlight. A null or empty list, or
                    // a null item, leaves it at View.GONE.
                    hasHighlights = !CollectionUtils.isNullOrEmpty(viewModel.highlights);
                } else {
                    hasHighlights = false;
                }
                dirtyFlags |= hasHighlights ? 0x80L : 0x40L;
                if (hasHighlights) {
                    viewModelHighlightsViewGoneView0 = View.VISIBLE;
                }
            } else {
                // This value is not used when 0x23 is clear, because the root visibility is
                // written under the same mask.
                viewModelHighlightsViewGoneView0 = View.VISIBLE;
            }
            // The rating follows field 499 and is null when item is null.
            viewModelRating = (dirtyFlags & 0x31L) != 0 && viewModel != null ? viewModel.rating : null;
        } else {
            viewModelShowUserRatingViewVISIBLEViewGONE = 0;
            strokeColor = 0;
            viewModelRating = null;
            viewModelHighlightsViewGoneView0 = 0;
            viewModelHighlights = null;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The list is rebuilt only for a new item or a full rebind, while root visibility also
            // reacts to field 644. A change to field 644 therefore updates the visibility but not
            // the inflated rows.
            ViewBindings.bindListItems(this.container, viewModelHighlights, R.layout.item_res_review_highlight_item);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Hiding the root hides the whole section, including the rating view and the footer.
            this.mboundView0.setVisibility(viewModelHighlightsViewGoneView0);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.ratingView.setVisibility(viewModelShowUserRatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.ratingView.setRating(viewModelRating);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            RelativeLayout sectionView = this.footer;
            // The corner radius comes from the corner_radius_small dimension. The stroke uses the
            // colour resolved above.
            com.zomato.ui.android.utils.ViewUtils.setRoundedBackgroundWithStroke(sectionView, 0, sectionView.getResources().getDimension(R.dimen.corner_radius_small), strokeColor, 0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, because mCallback3 is the only listener. A null item or a null
        // listener makes the tap do nothing.
        ReviewHighlightsViewModel item = this.item;
        if (item != null) {
            ReviewView itemListener = item.listener;
            if (itemListener != null) {
                itemListener.showPopup(callbackArg_0);
            }
        }
    }
}
