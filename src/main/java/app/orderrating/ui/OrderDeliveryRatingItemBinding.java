/*
 * Binds a DeliveryRatingItem to a star rating bar and two text views. setRatingData stores and
 * observes the item, and a change to the item or a full invalidation sets a dirty bit.
 * executeBindings then reads the wrapped OrderRatingData to set the star count, the bar's
 * clickability and the texts, and binds the rating listener through RatingBindingAdapters. The
 * item's subTitle is written to titleView and its title to subtitleView.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payments.base.RatingBindingAdapters;
import ordering.deliveryrating.DeliveryRatingItem;
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.rating.OrderRatingData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public class OrderDeliveryRatingItemBinding extends AbstractRatingBarBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public OrderDeliveryRatingItemBinding(androidx.databinding.DataBindingComponent dataBinderComponent, View rootView) {
        // No id table is passed; slot 0 is the root, slots 1 and 2 are the text views and slot 3
        // is the rating bar, as the private constructor casts them.
        this(dataBinderComponent, rootView, ViewDataBinding.mapBindings(dataBinderComponent, rootView, 4, null, null));
    }

    private OrderDeliveryRatingItemBinding(androidx.databinding.DataBindingComponent dataBinderComponent, View rootView, Object[] bindings) {
        // 1 is the number of observed local fields; only id 0, the rating item, is ever
        // registered.
        super(dataBinderComponent, rootView, 1, (ZStarRatingBar) bindings[3], (ZTextView) bindings[2], (ZTextView) bindings[1]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // The three views passed to the superclass constructor are read back through its fields so
        // their tags are cleared too.
        this.ratingBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit and 0x1 is the item bit; the single 0x3 mask in
            // executeBindings covers both.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 825 is the only accepted variable id; any other id returns false.
        if (825 == variableId) {
            setRatingData((DeliveryRatingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRatingData(DeliveryRatingItem ratingData) {
        // Observes the item as local field 0, so its change reports reach onItemChanged through
        // onFieldChange.
        updateRegistration(0, ratingData);
        this.ratingData = ratingData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((DeliveryRatingItem) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(DeliveryRatingItem Item, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the item bit; single property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ratingDataItemFlag = false;
        DeliveryRatingItem ratingData = this.ratingData;
        Integer ratingDataItemRatingInt = null;
        String ratingDataItemTitle = null;
        int ratingDataItemRatingUnboxed = 0;
        String ratingDataItemSubTitle = null;
        // a missing item counts as already rated
        boolean ratingDataItemRatedFlip = true;
        OrderRatingData ratingDataItemRating = null;

        // Either bit triggers a full reread. Without an item, the title, subtitle and rating all
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ratingData != null) {
                    // read ratingData.item
                    ratingDataItemRating = ratingData.item;
                }


                if (ratingDataItemRating != null) {
                    // read ratingData.item.title
                    ratingDataItemTitle = ratingDataItemRating.getTitle();
                    // read ratingData.item.rating
                    ratingDataItemRatingInt = ratingDataItemRating.getRating();
                    // read ratingData.item.subTitle
                    ratingDataItemSubTitle = ratingDataItemRating.getSubTitle();
                    // read ratingData.item.rated
                    ratingDataItemRatedFlip = ratingDataItemRating.getRated();
                }


                // read ratingData.item.rating.unbox()
                ratingDataItemRatingUnboxed = ViewDataBinding.safeUnbox(ratingDataItemRatingInt);


                // read !ratingData.item.rated
                ratingDataItemFlag = !ratingDataItemRatedFlip;
        }
        // Rating 4 with rated false gives four stars and a clickable bar, and rated true makes the
        // bar not clickable. A missing item or a null rating gives 0 stars through safeUnbox; with
        // a missing item the bar is also not clickable.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ratingBar.setClickable(ratingDataItemFlag);
            this.ratingBar.setRating(ratingDataItemRatingUnboxed);
            // Called with the current ratingData each time the views are written, including when
            // it is null.
            RatingBindingAdapters.bindRatingListener(this.ratingBar, ratingData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ratingDataItemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, ratingDataItemTitle);
        }
    }

    /**
     * Inflates order_delivery_rating_item, the layout this binding maps.
     */
    public static OrderDeliveryRatingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate has a generic return, so the binding created for the layout is
        // returned as this type.
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.order_delivery_rating_item, root, attachToRoot);
    }
}
