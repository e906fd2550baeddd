/*
 * Binds a RestaurantRatingViewModel to a star rating bar and two buttons, zButton and zButton2.
 * Property changes on the observed item set dirty bits that executeBindings uses to update the
 * rating, button texts and visibility. The buttons' clicks go through two PositionClickListener
 * instances back into _internalCallbackOnClick, which dispatches by source id to the item's rating
 * listener. Bit 0x10 is the full-rebind bit from invalidateAll and bit 0x1 marks a new or wholly
 * changed item.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import app.collection.callback.ReviewView;
import app.host.calls.RestaurantDetailView;
import app.restaurant.detail.RestaurantRatingViewModel;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import com.application.zomato.R;

public class RatingBarBinding extends BaseRatingBarBinding implements PositionClickListener.ClickCallback {

    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public RatingBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, all located by binding tags, with no ids and no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // bindings holds the layout's views by binding index
    private RatingBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ZStarRatingBar) bindings[1], (ZButton) bindings[2], (ZButton) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        zStarRatingBar.setTag(null);
        zButton.setTag(null);
        zButton2.setTag(null);
        setRootTag(root);
        // Each listener passes its source id, 1 or 2, back to _internalCallbackOnClick on this
        // binding.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setRatingData(@Nullable RestaurantRatingViewModel ratingData) {
        // Registers the item in observable slot 0, so its property changes arrive through
        // onFieldChange at onChangeRatingData.
        updateRegistration(0, ratingData);
        mRatingData = ratingData;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // 825 is also the only id setVariable accepts.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Example: id 499 sets 0xe (0x2|0x4|0x8), matching masks 19, 21 and 25, so the rating and both
     * buttons' visibility are refreshed, but the button texts under mask 17 are not.
     */
    public final boolean onChangeRatingData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                dirtyFlags |= 0xe;
            }
            return true;
        }
        else if (fieldId == 535) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 843) {
            synchronized(this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item and its listener are read at click time; if either is null the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                RestaurantRatingViewModel ratingData = mRatingData;
                if (ratingData != null) {
                    RestaurantDetailView ratingDataRestaurantDetailView = ratingData.ratingListener;
                    if (ratingDataRestaurantDetailView != null) {
                        // zButton carries source id 1, so its clicks ask the listener to scroll to
                        // position 0.
                        ratingDataRestaurantDetailView.scrollToPosition(0);
                    }
                }
                break;
            }
            case 2: {
                RestaurantRatingViewModel ratingData = mRatingData;
                if (ratingData != null) {
                    ReviewView ratingDataRatingListener = ratingData.ratingListener;
                    if (ratingDataRatingListener != null) {
                        // zButton2 carries source id 2; the rating value sent is the one the item
                        // holds at click time.
                        ratingDataRatingListener.updateRating("res_page_write_a_review", ratingData.getRatingValue());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        RestaurantRatingViewModel item = mRatingData;
        String itemIsReviewed2ResourceHelperGetString2ItemGetResetText = null;
        String itemResetText;
        int itemRatingValue;
        int itemResetButtonVisibility;
        // Mask 31 covers every bit, so the else branch runs only when no bit is set, and its
        // defaults are then never applied.
        if ((j & 31) != 0) {
            // Mask 21 is 16|4|1. Reset is hidden when the rating is 0, the reset text is empty, or
            // isReviewed is true. With no item it stays VISIBLE.
            itemResetButtonVisibility = (j & 21) != 0 && item != null
                    && (item.getRatingValue() == 0 || TextUtils.isEmpty(item.getResetText()) || item.isReviewed())
                    ? View.GONE : View.VISIBLE;
            // Mask 17 is 16|1, so both button texts are recomputed only on a full rebind or a new
            // item, not on a single property change.
            if ((j & 17) != 0 && item != null) {
                RestaurantRatingRendererData rendererData = item.ratingData;
                // edit_review is chosen only when the renderer data has reset data and isReviewed
                // is true; otherwise, including a null ratingData, the text is add_review.
                itemIsReviewed2ResourceHelperGetString2ItemGetResetText =
                        rendererData != null && rendererData.getRestaurantRatingResetData() != null
                                ? item.isReviewed() ? ResourceHelper.getString2(R.string.edit_review) : ResourceHelper.getString2(R.string.add_review)
                                : ResourceHelper.getString2(R.string.add_review);
                itemResetText = item.getResetText();
            } else {
                itemResetText = null;
            }
            // Mask 19 is 16|2|1, and bit 2 comes only from id 499; with no item the bar gets 0.
            itemRatingValue = (j & 19) != 0 && item != null ? item.getRatingValue() : 0;
        } else {
            itemIsReviewed2ResourceHelperGetString2ItemGetResetText = null;
            itemResetText = null;
            itemResetButtonVisibility = View.VISIBLE;
            itemRatingValue = 0;
        }
        if ((j & 19) != 0) {
            this.zStarRatingBar.setRating(itemRatingValue);
        }
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((j & 16) != 0) {
            this.zButton.setOnClickListener(mCallback1);
            this.zButton2.setOnClickListener(mCallback2);
        }
        if ((j & 17) != 0) {
            TextViewBindingAdapter.setText(this.zButton, itemResetText);
            TextViewBindingAdapter.setText(this.zButton2, itemIsReviewed2ResourceHelperGetString2ItemGetResetText);
        }
        if ((j & 21) != 0) {
            this.zButton.setVisibility(itemResetButtonVisibility);
        }
        // Mask 25 is 16|8|1; zButton2 is set VISIBLE whenever it matches, with no value taken from
        // the item.
        if ((j & 25) != 0) {
            this.zButton2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask, so the next pass refreshes all views and attaches the
            // listeners.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (825 == variableId) {
            setRatingData((RestaurantRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; events from other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingData(fieldId);
        }
        return false;
    }
}
