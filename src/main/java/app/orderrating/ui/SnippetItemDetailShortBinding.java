/*
 * Binds an OrderItemDetailItem to a short order-item row laid out in a FlowLayout: item name,
 * quantity, category icon, cancelled-item note, and the row's background and padding. setItem and
 * onChangeItem record changes as bits in dirtyFlags. executeBindings takes and clears those bits
 * and updates only the views whose masks they touch. Bit 16 (set by invalidateAll) and bit 1 (a
 * new item) are in every mask.
 */
package app.orderrating.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.itemdetails.OrderItemDetailData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.FlowLayout;

import app.ui.image.ImageBindings;
import ordering.itemdetail.OrderItemDetailItem;

public class SnippetItemDetailShortBinding extends AbstractImageTextBinding {
    public final ZTextView cancelledItemText;
    public final FlowLayout flowLayout;

    public long dirtyFlags = -1;

    public SnippetItemDetailShortBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 5 views: index 0 is the FlowLayout root, index 4 the cancelled-item
        // text, and indexes 1 to 3 go to the superclass's text and image views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    private SnippetItemDetailShortBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (ZTextView) objArr[3], (ZTextView) objArr[1], (ZRoundedImageView) objArr[2]);
        this.titleView.setTag(null);
        this.flowLayout = (FlowLayout) objArr[0];
        this.flowLayout.setTag(null);
        this.cancelledItemText = (ZTextView) objArr[4];
        this.cancelledItemText.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(OrderItemDetailItem orderItemDetailItem) {
        // Slot 0 observes the item, so its property changes reach onFieldChange with i == 0.
        updateRegistration(0, orderItemDetailItem);
        this.item = orderItemDetailItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 151 is the one variable id setVariable accepts.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        OrderItemDetailItem orderItemDetailItem = (OrderItemDetailItem) obj;
        return onChangeItem(i2);
    }

    /**
     * Id 0 (whole object) sets bit 1. Ids 30, 495 and 322 set bits 2, 4 and 8, which drive the
     * background, the quantity and the item name. Unknown ids return false.
     */
    public final boolean onChangeItem(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 30) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 495) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i != 322) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderItemDetailItem orderItemDetailItem = this.item;
        // Starts at 0 because the fallback path inside the mask-17 branch leaves it unassigned,
        // while every other local is set on each path.
        int bottomPadding = 0;
        String cancelledText;
        Drawable drawable;
        int rightPadding;
        int topPadding;
        int cancelledVisibility;
        String quantity;
        String categoryIconUrl;
        String itemName;
        int leftPadding;
        // 31 is all five bits; with none set, every setter below is skipped.
        if ((j & 31) != 0) {
            // Mask 17 (16 | 1): padding, cancelled text, its visibility and the icon URL refresh
            // only on a full bind or a new item. With no item, padding is 0 and the cancelled text
            // is null but VISIBLE.
            if ((j & 17) != 0 && orderItemDetailItem != null) {
                rightPadding = orderItemDetailItem.getRightPadding();
                OrderItemDetailData data = orderItemDetailItem.item;
                cancelledText = data != null ? data.getCancelledItemText() : null;
                bottomPadding = orderItemDetailItem.getBottomPadding();
                OrderItemDetailData iconData = orderItemDetailItem.item;
                categoryIconUrl = iconData != null ? iconData.getCategoryIconUrl() : null;
                leftPadding = orderItemDetailItem.getLeftPadding();
                topPadding = orderItemDetailItem.getTopPadding();
                cancelledVisibility = orderItemDetailItem.getCancelledTextVisibility();
            } else {
                cancelledText = null;
                rightPadding = 0;
                categoryIconUrl = null;
                leftPadding = 0;
                topPadding = 0;
                cancelledVisibility = View.VISIBLE;
            }
            OrderItemDetailData nameData;
            // Mask 25 adds bit 8 for the item name.
            if ((j & 25) != 0 && orderItemDetailItem != null && (nameData = orderItemDetailItem.item) != null) {
                itemName = nameData.getItemName();
            } else {
                itemName = null;
            }
            // Mask 19 adds bit 2; the background comes from the item itself rather than its data,
            // and is null when there is no item.
            drawable = (j & 19) != 0 && orderItemDetailItem != null ? orderItemDetailItem.getBackgroundDrawable() : null;
            OrderItemDetailData quantityData;
            // Mask 21 adds bit 4; the quantity is already a String and goes straight into
            // subtitleView.
            if ((j & 21) != 0 && orderItemDetailItem != null && (quantityData = orderItemDetailItem.item) != null) {
                quantity = quantityData.getQuantity();
            } else {
                quantity = null;
            }
        } else {
            categoryIconUrl = null;
            cancelledText = null;
            quantity = null;
            itemName = null;
            leftPadding = 0;
            drawable = null;
            topPadding = 0;
            rightPadding = 0;
            bottomPadding = 0;
            cancelledVisibility = View.VISIBLE;
        }
        if ((j & 25) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
        }
        if ((j & 19) != 0) {
            this.flowLayout.setBackground(drawable);
        }
        if ((j & 17) != 0) {
            // All four sides are set one by one on the FlowLayout root from the item's own padding
            // getters.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.flowLayout, leftPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.flowLayout, topPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.flowLayout, rightPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.flowLayout, bottomPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelledItemText, cancelledText);
            this.cancelledItemText.setVisibility(cancelledVisibility);
            // The category icon URL is loaded even when null, so a missing URL still reaches
            // ImageBindings.loadImage.
            ImageBindings.loadImage(this.imageView, categoryIconUrl);
        }
        if ((21 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, quantity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so this forces a complete bind.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any other id returns false.
        if (151 != i) {
            return false;
        }
        setItem((OrderItemDetailItem) obj);
        return true;
    }
}
