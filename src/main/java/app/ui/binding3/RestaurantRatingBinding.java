/*
 * Binds a RatingHistogramViewModel to a rating card with a ZRatingView, a title ZTextView and a
 * LinearLayout of histogram bars. setModel observes the model in slot 0 and sets bit 0x1.
 * onViewModelChanged maps four property ids to one bit each, and invalidateAll sets the
 * full-refresh bit 0x20. executeBindings applies each property only when its own bit, 0x1 or 0x20
 * is set. The title shows the reviews count and is hidden when that count is empty.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.view2.ViewBindings;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.zdatakit.userModals.UserRating;
import restaurant.reviews.RatingHistogramViewModel;

import java.util.ArrayList;

public class RestaurantRatingBinding extends RatingCardBinding {

    // views that have ids but no bindings, mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.rating_histogram_space, 4);
        sViewsWithIds.put(R.id.histogram_barrier, 5);
    }

    public RestaurantRatingBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 rating view, 2 title, 3 content layout, 4 space, 5 barrier.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RestaurantRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Space) bindings[4], (Barrier) bindings[5], (ZRatingView) bindings[1], (ZTextView) bindings[2], (LinearLayout) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the bound views have their tags cleared; the space and barrier are located through
        // sViewsWithIds.
        this.ratingView.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit, which every mask in executeBindings includes.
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
        // 825 is the id of the bound model variable
        if (825 == variableId) {
            setModel((RatingHistogramViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setModel(RatingHistogramViewModel Model) {
        // Observes the new model under slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                RatingHistogramViewModel viewModel = (RatingHistogramViewModel) object;
                return onViewModelChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Maps field ids to bits: 0 (all properties) to 0x1, 499 to 0x2 (rating), 556 to 0x4 (title
     * visibility), 555 to 0x8 (title text) and 275 to 0x10 (bar items); any other id returns
     * false.
     */
    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 499) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 556) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 555) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 275) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear together so a change during the pass sets new bits for the next
            // one.
            mDirtyFlags = 0;
        }
        // Defaults to 0, which is View.VISIBLE; only an empty count below switches it to GONE, so
        // a null model leaves the title shown.
        int isVisibleViewGONEViewVISIBLE = 0;
        RatingHistogramViewModel oldModel = model;
        ArrayList modelItems;
        UserRating modelRatingHistogramUserRating;
        String modelRatingHistogramReviewsCount;

        if ((dirtyFlags & 0x3fL) != 0) {
            modelItems = (dirtyFlags & 0x31L) != 0 && oldModel != null ? oldModel.items : null;

            ResRatingHistogramData modelRatingHistogram;
            // A null model or null histogram passes null to setRating.
            if ((dirtyFlags & 0x23L) != 0 && oldModel != null && (modelRatingHistogram = oldModel.ratingHistogram) != null) {
                modelRatingHistogramUserRating = modelRatingHistogram.getUserRating();
            } else {
                modelRatingHistogramUserRating = null;
            }

            if ((dirtyFlags & 0x25L) != 0 && oldModel != null) {
                ResRatingHistogramData ratingHistogram = oldModel.ratingHistogram;
                String titleTextModelRatingHistogramReviewsCount;
                // A null histogram or null count becomes "", which TextUtils.isEmpty treats as
                // empty and hides the title; a count of "12" keeps it visible.
                if (ratingHistogram == null || (titleTextModelRatingHistogramReviewsCount = ratingHistogram.getReviewsCount()) == null) {
                    titleTextModelRatingHistogramReviewsCount = "";
                }
                if (TextUtils.isEmpty(titleTextModelRatingHistogramReviewsCount)) {
                    isVisibleViewGONEViewVISIBLE = View.GONE;
                }
            }

            if ((dirtyFlags & 0x29L) != 0 && oldModel != null) {
                ResRatingHistogramData ratingHistogram = oldModel.ratingHistogram;
                // A missing count shows as "" rather than null; the text is null only when the
                // model is null.
                if (ratingHistogram == null || (modelRatingHistogramReviewsCount = ratingHistogram.getReviewsCount()) == null) {
                    modelRatingHistogramReviewsCount = "";
                }
            } else {
                modelRatingHistogramReviewsCount = null;
            }
        } else {
            modelRatingHistogramReviewsCount = null;
            modelItems = null;
            modelRatingHistogramUserRating = null;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.ratingView.setRating(modelRatingHistogramUserRating);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.titleText.setVisibility(isVisibleViewGONEViewVISIBLE);
        }
        // Visibility and text use separate bits, so a change to one does not re-set the other.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelRatingHistogramReviewsCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Each entry in items is bound into contentLayout with item_res_histogram_bar as the
            // item layout; a null list is passed on as is.
            ViewBindings.bindListItems(this.contentLayout, modelItems, R.layout.item_res_histogram_bar);
        }
    }
}
