/*
 * Binds a clickable row of two texts to a TwoTextItemViewModel, showing the item's first and
 * second text and sending the item's payload to the model's payload listener on click. mDirtyFlags
 * uses 0x1 for a new or wholly changed model, 0x2 and 0x4 for property ids 226 and 595, and 0x8
 * for a full invalidation. executeBindings rebinds only the text whose mask overlaps the taken
 * bits.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.twotext.TwoTextItemData;
import com.zomato.ui.lib.atom.ZTextView;

import app.collapse.listener.PayloadListener;
import app.orderstatus.twotext.TwoTextItemViewModel;
import app.payments.listeners.ClickListener;

public class TwoTextItemBinding extends OrderSummaryBindingBase implements ClickListener.ClickCallback {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ZTextView mboundView1;
    @NonNull
    public final ZTextView mboundView2;
    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;

    public TwoTextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps three slots: 0 the row layout, 1 the first text, 2 the second text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ZTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Routes clicks with source id 1 to _internalCallbackOnClick.
        mCallback = new ClickListener(this, 1);
        // Bit 0x8 is in every mask, so the first pass attaches the listener and sets both texts.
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
        if (151 == variableId) {
            setSummary((TwoTextItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable TwoTextItemViewModel Summary) {
        // Observes the model in slot 0, so its property changes arrive through onFieldChange with
        // local id 0.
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
            mDirtyFlags = 0x8L;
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
        if (fieldId == 226) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 595) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other ids mark nothing and return false, so no rebind is requested.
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
        // Flags are taken and cleared under the lock so a bit set mid-pass survives for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String summaryDataDataSecondText = null;
        String summaryDataDataFirstText = null;
        TwoTextItemViewModel summaryData = this.summaryData;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 0x1, 0x4 and 0x8: for example a change to property 595 sets 0x4 and
            // rereads only the second text, leaving the first text untouched.
            if ((dirtyFlags & 0xdL) != 0 && summaryData != null) {
                // read summaryData.data
                TwoTextItemData summaryDataData = summaryData.item;
                if (summaryDataData != null) {
                    // read summaryData.data.secondText
                    summaryDataDataSecondText = summaryDataData.getSecondText();
                }
            }
            // Mask 0xb is bits 0x1, 0x2 and 0x8, tying the first text to property 226.
            if ((dirtyFlags & 0xbL) != 0 && summaryData != null) {
                // read summaryData.data
                TwoTextItemData summaryDataData = summaryData.item;
                if (summaryDataData != null) {
                    // read summaryData.data.firstText
                    summaryDataDataFirstText = summaryDataData.getFirstText();
                }
            }
        }
        // Attached only on full invalidation. The handler reads summaryData when clicked, so a
        // new item needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
        // A null model or null item data writes null to the text view.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, summaryDataDataFirstText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, summaryDataDataSecondText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        TwoTextItemViewModel summaryData = this.summaryData;
        if (summaryData != null) {
            // summaryData.payloadListener
            PayloadListener summaryDataPayloadListener = summaryData.getRepository();
            if (summaryDataPayloadListener != null) {
                // read summaryData.data
                TwoTextItemData summaryDataData = summaryData.item;
                summaryDataPayloadListener.onPayload(summaryDataData != null ? summaryDataData.getPayLoad() : null);
            }
        }
    }
}
