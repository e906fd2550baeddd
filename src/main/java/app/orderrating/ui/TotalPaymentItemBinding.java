/*
 * Binds a TotalPaymentViewModel to a payment row. The title shows the formatted amount, the image
 * loads the payment method image, and the subtitle is hidden when that image URL is empty. setItem
 * and field 0 mark bit 0, fields 21, 298 and 297 mark bits 1 to 3, and invalidateAll marks bit 4;
 * executeBindings applies each value only when one of its bits is set. A click on the root layout
 * goes through a ClickListener into _internalCallbackOnClick, which hands the item's payload to
 * the model's PayloadListener.
 */
package app.orderrating.ui;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.collapse.listener.PayloadListener;
import app.ui.image.ImageBindings;
import app.payments.listeners.ClickListener;
import app.ui.listing.BaseItemViewModel;
import app.utils.ResourceHelper;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.myorders.rv.items.totalpayment.TotalPaymentData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import myorders.rv.totalpayment.TotalPaymentViewModel;

public class TotalPaymentItemBinding extends ItemInfoBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the total view is found by id, in slot 4; slots 0 to 3 are mapped without this
        // table.
        sViewsWithIds.put(R.id.total, 4);
    }

    // views
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener paymentClickListener;

    public long dirtyFlags;
    public TotalPaymentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TotalPaymentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot used by setItem. The slot 4 view
        // is passed to the base but never written by executeBindings.
        super(bindingComponent, root, 1, (ZTextView) bindings[1], (ZTextView) bindings[2], (ZRoundedImageView) bindings[3], (ZTextView) bindings[4]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.setRootTag(root);
        // Built once with source id 1, before invalidateAll, so the first rebind has a listener to
        // attach to the root.
        this.paymentClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 : {
                TotalPaymentViewModel changedData = (TotalPaymentViewModel) object;
                return markFieldDirty(fieldId);
            }
        }

        return false;
    }

    /**
     * Bits: field 0 sets 1, 21 sets 2, 298 sets 4 and 297 sets 8; any other id returns false.
     */
    public final boolean markFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 298) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseItemViewModel item = this.data;
        int subtitleVisibility = View.VISIBLE;
        String paymentMethodImageUrl;
        String amountText;

        // 0x1f covers every bit this class sets. Without any of them, the else branch leaves the
        // text and URL null and nothing is applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            TotalPaymentData data;
            // Mask 0x19 is bits 0, 3 and 4 (field 297). The cast assumes the item is
            // TotalPaymentData.
            if ((dirtyFlags & 0x19L) != 0 && item != null && (data = (TotalPaymentData) item.item) != null) {
                paymentMethodImageUrl = data.getPaymentMethodImageUrl();
            } else {
                paymentMethodImageUrl = null;
            }
            // Mask 0x13 is bits 0, 1 and 4 (field 21). The amount is boxed as a Double for the
            // rupee_placeholder format; for example, an amount of 250 passes 250.0, and with no
            // payment data the single argument is null.
            if ((dirtyFlags & 0x13L) != 0 && item != null) {
                int rupeePlaceholder = R.string.rupee_placeholder;
                Object[] formatArgs = new Object[1];
                TotalPaymentData amountData = (TotalPaymentData) item.item;
                formatArgs[0] = amountData != null ? Double.valueOf(amountData.getAmount()) : null;
                amountText = ResourceHelper.getStringWithArgs(rupeePlaceholder, formatArgs);
            } else {
                amountText = null;
            }
            // hidden when there is no payment method image
            if ((dirtyFlags & 0x15L) != 0 && item != null) {
                TotalPaymentData imageData = (TotalPaymentData) item.item;
                if (TextUtils.isEmpty(imageData != null ? imageData.getPaymentMethodImageUrl() : null)) {
                    subtitleVisibility = View.GONE;
                }
            }
        } else {
            paymentMethodImageUrl = null;
            amountText = null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, amountText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 is set only by invalidateAll, so the listener is attached on a full
            // invalidate and not on every item change.
            this.rootLayout.setOnClickListener(this.paymentClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageBindings.loadImage(this.imageView, paymentMethodImageUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
                // Reads the model, then its listener, then the item's payload. A null model or
                // null listener skips the call, while a null item still calls onPayload with a
                // null payload. sourceId is not read, since this binding creates a single
                // listener.
                TotalPaymentViewModel data = this.data;

                boolean dataNull = false;
                dataNull = (data != null);
                if (dataNull) {

                    PayloadListener listener = data.listener;

                    boolean listenerNull = false;
                    listenerNull = (listener != null);
                    if (listenerNull) {

                        Object payload = null;
                            TotalPaymentData item = data.item;

                            boolean itemNull1 = false;
                            itemNull1 = (item != null);
                            if (itemNull1) {

                                payload = item.getPayload();
                            }
                        listener.onPayload(payload);
                    }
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
        synchronized(this) {
                // 0x10 appears in all four apply masks, so a full invalidate rewrites every view
                // and reattaches the click listener.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 151 is accepted; any other id returns false.
        if (151 == variableId) {
            setItem((TotalPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(TotalPaymentViewModel Item) {
        // Registering at slot 0 routes the model's change events to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.data = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
