/*
 * Binds one order item row: price, cancelled text and its visibility, total price, item name,
 * quantity, row padding, background and a category image, all read from an OrderItemDetailItem and
 * its item data. mDirtyFlags holds one bit per cause: 0x1 a new or wholly changed item, 0x2, 0x4
 * and 0x8 property ids 30, 322 and 495, and 0x10 a full invalidation. executeBindings rebinds only
 * the views whose mask overlaps the taken bits, so a single property change touches one view
 * group.
 */
package app.orderrating.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.itemdetails.OrderItemDetailData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

import app.ui.image.ImageBindings;
import ordering.itemdetail.OrderItemDetailItem;

public class OrderItemDetailBinding2 extends OrderItemDetailBinding {

    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public OrderItemDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven slots: 0 the root ConstraintLayout, 1 the image, and 2 to 6 the five text
        // views handed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private OrderItemDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ZTextView) bindings[4], (ZTextView) bindings[5], (ZTextView) bindings[2], (ZTextView) bindings[6], (ZTextView) bindings[3], (ZRoundedImageView) bindings[1]);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.timeView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets only the full-invalidation bit 0x10, which every mask in executeBindings includes,
        // so the first pass binds all views.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 151 is accepted; any other id returns false so the caller knows the
        // variable was not set.
        if (151 == variableId) {
            setSummary((OrderItemDetailItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable OrderItemDetailItem Summary) {
        // Registers the item as an observable in slot 0, so its property changes reach
        // onFieldChange with local id 0.
        updateRegistration(0, Summary);
        this.summaryData = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Each observed property id marks its own dirty bit; id 0 marks the whole item
    public final boolean updateFieldFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 322) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 495) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id marks nothing and returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateFieldFlag(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataItemName = null;
        int rightPaddingSummary = 0;
        String dataCancelledItemText = null;
        String dataCategoryIconUrl = null;
        String dataPrice = null;
        int bottomPaddingSummary = 0;
        String dataTotalPrice = null;
        Drawable summaryBackgroundDrawable = null;
        int leftPaddingSummary = 0;
        String dataQuantity = null;
        int topPaddingSummary = 0;
        OrderItemDetailItem summary = summaryData;
        // These defaults are what the views get when the item is null: null texts, zero padding
        // and a visible cancelled text.
        int summaryCancelledTextVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x11 means a new item or full invalidation; only then are padding, prices,
            // cancelled text, its visibility and the image URL reread.
            if ((dirtyFlags & 0x11L) != 0 && summary != null) {
                rightPaddingSummary = summary.getRightPadding();
                OrderItemDetailData data = summary.item;
                dataCancelledItemText = data != null ? data.getCancelledItemText() : null;
                bottomPaddingSummary = summary.getBottomPadding();
                data = summary.item;
                dataCategoryIconUrl = data != null ? data.getCategoryIconUrl() : null;
                data = summary.item;
                dataTotalPrice = data != null ? data.getTotalPrice() : null;
                leftPaddingSummary = summary.getLeftPadding();
                topPaddingSummary = summary.getTopPadding();
                data = summary.item;
                dataPrice = data != null ? data.getPrice() : null;
                summaryCancelledTextVisibility = summary.getCancelledTextVisibility();
            }
            // Mask 0x15 adds bit 0x4: for example, a change to property 322 sets only 0x4, skips
            // the 0x11 block and rereads just the item name for labelView.
            if ((dirtyFlags & 0x15L) != 0 && summary != null) {
                // read summary.item
                OrderItemDetailData data = summary.item;
                if (data != null) {
                    // read data.itemName
                    dataItemName = data.getItemName();
                }
            }
            // Mask 0x13 ties the background to bit 0x2, property 30.
            if ((dirtyFlags & 0x13L) != 0 && summary != null) {
                summaryBackgroundDrawable = summary.getBackgroundDrawable();
            }
            // Mask 0x19 ties the quantity to bit 0x8, property 495.
            if ((dirtyFlags & 0x19L) != 0 && summary != null) {
                // read summary.item
                OrderItemDetailData data = summary.item;
                if (data != null) {
                    // read data.quantity
                    dataQuantity = data.getQuantity();
                }
            }
        }
        // The view writes use the same masks as the reads above, so each view is set only from a
        // value read in this pass.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, dataCancelledItemText);
            this.valueView.setVisibility(summaryCancelledTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, dataTotalPrice);

            // With a null item all four padding sides become 0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, leftPaddingSummary);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, topPaddingSummary);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView0, rightPaddingSummary);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, bottomPaddingSummary);

            // A null URL, from a null item or null item data, is still handed to loadImage.
            ImageBindings.loadImage(this.imageView, dataCategoryIconUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, dataItemName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView0.setBackground(summaryBackgroundDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, dataQuantity);
        }
    }
}
