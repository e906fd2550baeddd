/*
 * Binds a switch row with a title text, a switch and an icon view, all fed from a
 * ZSwitchViewHolder kept in viewHolder. setVariable observes that holder in slot 0 and marks bit
 * 0, and executeBindings then writes the text, checked state and icon visibility from the holder's
 * item. The switch's change listener and the icon's click listener are attached only on the full
 * rebind that invalidateAll requests; an icon click reaches the holder's listener through
 * _internalCallbackOnClick.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.menu.zswitch.ZSwitchViewHolder;
import app.payments.listeners.OnClickListener;
import app.payments.listeners.ToggleListener;

import com.library.tonguestun.faworderingsdk.menu.rv.zswitch.ZSwitchItemData;
import com.zomato.ui.android.zSwitch.ZSwitch;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class ZswitchItemBinding extends IconTextDataBinding implements OnClickListener.Listener, ToggleListener.OnToggleCallback {
    /**
     * Click wrapper with source id 2, attached to the icon view.
     */
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Toggle wrapper with source id 1, set as the switch's checked-change listener.
     */
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final ZTextView titleText;
    public final ZSwitch switchView;
    /** The bound switch row (the layout's item variable); the toggle callback reads it too. */
    public ZSwitchViewHolder viewHolder;
    public ZswitchItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // Four bound views at slots 0 to 3 and no id table; slot 3, the icon view, is stored by
        // the base class.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
    }

    private ZswitchItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 1, (ZIconFontTextView)bindings[3]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (ZTextView) bindings[1];
        this.titleText.setTag(null);
        this.switchView = (ZSwitch) bindings[2];
        this.switchView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new ToggleListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Becomes true only for id 151, so every other id is declined.
        boolean variableSet = false;
        if (151 == variableId) {
            ZSwitchViewHolder Item = (ZSwitchViewHolder) variable;
            // Observing the holder in slot 0 routes its property changes back through
            // onFieldChange with local id 0.
            updateRegistration(0, Item);
            this.viewHolder = Item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId) {
        // Only whole-object changes (field id 0) are acted on; one bit covers all three views, so
        // they are rewritten together.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // the icon view is the only click source
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        ZSwitchViewHolder item = viewHolder;
        // With no holder or no listener the tap is dropped; onSwitchTapped receives no data.
        if (item != null) {
            // item.listener
            ZSwitchViewHolder.ZSwitchListener itemListener = item.getListener();
            if (itemListener != null) {
                itemListener.onSwitchTapped();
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
        boolean itemItemIsChecked = false;
        boolean itemItemIsSearchIconVisible = false;
        int itemItemIsSearchIconVisibleViewVISIBLEViewGONE = 0;
        // item
        ZSwitchViewHolder item = viewHolder;
        java.lang.String itemItemText = null;

        // Mask 0x3 is the holder bit plus the full-rebind bit. A null holder or item gives null
        // text, unchecked and a GONE icon. Example: an item whose isSearchIconVisible is true
        // yields VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.item
                    ZSwitchItemData itemItem = item.item;
                    itemItemIsChecked = (itemItem != null) ? itemItem.isChecked() : false;

                    itemItem = item.item;
                    itemItemText = (itemItem != null) ? itemItem.getText() : null;

                    itemItem = item.item;
                    itemItemIsSearchIconVisible = (itemItem != null) ? itemItem.isSearchIconVisible() : false;
                }
                if(itemItemIsSearchIconVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }

                // read item.item.isSearchIconVisible() ? View.VISIBLE : View.GONE
                itemItemIsSearchIconVisibleViewVISIBLEViewGONE = itemItemIsSearchIconVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemItemText);
            // The library adapter calls setChecked only when the value differs from the switch's
            // current state.
            CompoundButtonBindingAdapter.setChecked(this.switchView, itemItemIsChecked);
            this.iconView.setVisibility(itemItemIsSearchIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A null InverseBindingListener means this binding never writes the switch state back
            // to the holder; a user toggle only reaches mCallback2.
            CompoundButtonBindingAdapter.setListeners(this.switchView, mCallback2, null);
            this.iconView.setOnClickListener(mCallback1);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
