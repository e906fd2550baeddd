/*
 * Binds an order status row with a status text, a rating snippet and a tappable root, all fed from
 * one observable view model. The model sits in observer slot 0. Replacing the whole model sets bit
 * 0, while changes to field 434 or 431 set bits 1 or 2, and per-view masks in executeBindings make
 * each of those refresh only the view it feeds. A tap on the root reaches
 * _internalCallbackOnClick, which forwards the item's payload to the model's listener.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.collapse.listener.PayloadListener;
import app.payments.listeners.OnClickListener;
import app.ui.view2.ViewBindings;
import myorders.rv.status.StatusWithRepeatOrderViewModel;

import com.library.tonguestun.faworderingsdk.myorders.rv.items.status.OrderStatusWithRepeatOrderData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.text.ZTextData;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;

import java.util.List;

public class OrderStatusWithRepeatOrderBinding extends OrderStatusBindingBase implements OnClickListener.Listener {
    /**
     * Wrapper with source id 1; it is attached to the root only on a full rebind.
     */
    public final android.view.View.OnClickListener mCallback1;
    // bit 0: orderStatusItem, bit 1: field 434, bit 2: field 431, bit 3: full rebind
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final ZTextView statusText;
    public final RatingSnippetItem ratingView;
    public OrderStatusWithRepeatOrderBinding(DataBindingComponent dataBindingComponent, View root) {
        // No id table is passed: all three views are bound views at slots 0 to 2.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null));
    }

    private OrderStatusWithRepeatOrderBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (ZTextView) bindings[1];
        this.statusText.setTag(null);
        this.ratingView = (RatingSnippetItem) bindings[2];
        this.ratingView.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so it is set before any rebind can attach it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 151 is the order status item; other ids are declined with false.
        if (151 == variableId) {
            setOrderStatusItem((StatusWithRepeatOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderStatusItem(StatusWithRepeatOrderViewModel OrderStatusItem) {
        // Observing the model in slot 0 routes its property changes to onFieldChange with local id
        // 0; a null model just clears the slot.
        updateRegistration(0, OrderStatusItem);
        this.mOrderStatusItem = OrderStatusItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderStatusItem(fieldId);
        }
        return false;
    }

    public final boolean onChangeOrderStatusItem(int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as replacing the model;
        // 434 and 431 get their own bits so only the status text or only the rating visibility
        // reruns.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == 434) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == 431) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    // the root view is the only click source
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // orderStatusItem
        StatusWithRepeatOrderViewModel orderStatusItem = mOrderStatusItem;
        if (orderStatusItem != null) {
            // orderStatusItem.listener
            PayloadListener orderStatusItemListener = orderStatusItem.listener;
            if (orderStatusItemListener != null) {
                // orderStatusItem.item
                OrderStatusWithRepeatOrderData orderStatusItemItem = orderStatusItem.item;
                // With a null item the listener still fires, with a null payload; with no model or
                // no listener the tap does nothing.
                orderStatusItemListener.onPayload(orderStatusItemItem != null ? orderStatusItemItem.getPayload() : null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        StatusWithRepeatOrderViewModel itemOrderStatusItem = mOrderStatusItem;
        // item.item.rating == null ? View.GONE : View.VISIBLE
        int ratingVisibility = View.VISIBLE;
        // statusTextValue
        ZTextData statusTextValue;
        RatingSnippetItemData ratingSnippetItemValue;

        // 0xb is bits 0, 1 and 3 for the status text, 0xd is bits 0, 2 and 3 for rating
        // visibility, and 0x9 is bits 0 and 3 for the rating data. Example: a change to field 434
        // sets 0x2; 0x2 & 0xb is nonzero, but 0x2 & 0xd and 0x2 & 0x9 are zero, so only the status
        // text is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0 && itemOrderStatusItem != null) {
                ZTextData.Companion companion = ZTextData.Companion;
                OrderStatusWithRepeatOrderData itemOrderStatusItemItem = itemOrderStatusItem.item;
                // A null item still builds text data, wrapping a null status.
                statusTextValue = companion.createFromTextData(23, new TextData(itemOrderStatusItemItem != null ? itemOrderStatusItemItem.getStatus() : null));
            } else {
                statusTextValue = null;
            }
            if ((dirtyFlags & 0xdL) != 0 && itemOrderStatusItem != null) {
                OrderStatusWithRepeatOrderData itemOrderStatusItemItem2 = itemOrderStatusItem.item;
                // GONE only when a model is present and its item or that item's rating is null; a
                // null model leaves the snippet VISIBLE.
                if ((itemOrderStatusItemItem2 != null ? itemOrderStatusItemItem2.getRating() : null) == null) {
                    ratingVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x9L) != 0 && itemOrderStatusItem != null) {
                OrderStatusWithRepeatOrderData itemOrderStatusItemItem1 = itemOrderStatusItem.item;
                if (itemOrderStatusItemItem1 != null) {
                    ratingSnippetItemValue = itemOrderStatusItemItem1.getRatingData();
                } else {
                    ratingSnippetItemValue = null;
                }
            } else {
                ratingSnippetItemValue = null;
            }
        } else {
            ratingSnippetItemValue = null;
            statusTextValue = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindings.setTextData(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.ratingView.setVisibility(ratingVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Null rating data skips bindRatingData, so the snippet keeps what it last showed;
            // otherwise the rating goes in as a one-element list.
            if (this.ratingView != null && ratingSnippetItemValue != null) {
                List ratingDataList = kotlin.collections.CollectionsKt.listOf(ratingSnippetItemValue);
                this.ratingView.bindRatingData(ratingDataList, null);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
