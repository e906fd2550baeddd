/*
 * Binds a WideButton.WideButtonItem to a single WideButton: it passes the item's data to the
 * button, makes the button INVISIBLE when the item is disabled, and sends the button's clicks to
 * the item's listener. The item is observed as local field 0. Whole-item changes set bit 1,
 * property id 94 sets bit 2 and invalidateAll sets bit 4. executeBindings reads and clears the
 * flags under the lock and updates only the parts whose masks match.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.click.BindingClickListener;
import com.zomato.ui.android.buttons.WideButton;

public class WideButtonBinding2 extends WideButtonBinding implements BindingClickListener.BindingClickHandler {
    /**
     * Bit 1 means the item was set or changed, bit 2 means property 94 changed, and bit 4 means a
     * full invalidate.
     */
    public long dirtyFlags = -1L;
    public final WideButton wideButton;
    public final View.OnClickListener clickCallback;

    public WideButtonBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private WideButtonBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1);
        this.wideButton = (WideButton) bindings[0];
        this.wideButton.setTag(null);
        this.setRootTag(view);
        // Built once with this handler and source id 1; it is attached only on a full invalidate,
        // so the same listener serves every item set later.
        this.clickCallback = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setData(WideButton.WideButtonItem item) {
        this.updateRegistration(0, item);
        this.data = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0x339);
        super.requestRebind();
    }

    public final boolean updateDirtyFlag(int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            // Property 94 sets bit 2, which only the visibility mask 7 reads, so getEnabled is
            // checked again without resending the data.
            case 94: {
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The item is read at click time; if the item, its data or its listener is null, the click
        // does nothing.
        WideButton.WideButtonItem item = this.data;
        if(item != null) {
            WideButton.WideButtonData buttonData = (WideButton.WideButtonData) item.data;
            if(buttonData != null) {
                WideButton.ActionListener listener = item.getListener7();
                if(listener != null) {
                    listener.onAction(buttonData.getMaxLines(), buttonData.getCaption());
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WideButton.WideButtonData buttonData = null;
        WideButton.WideButtonItem item = this.data;
        int visibility = View.VISIBLE;
        // visibility stays VISIBLE for a null item or an enabled one; only a non-null disabled
        // item gives INVISIBLE, which keeps the button's space in the layout.
        if((flags & 7L) != 0L) {
            if((flags & 5L) != 0L && item != null) {
                buttonData = (WideButton.WideButtonData) item.data;
            }
            if(item != null && !item.getEnabled()) {
                visibility = View.INVISIBLE;
            }
        }
        // Only invalidateAll sets bit 4, so the listener is attached at construction and after any
        // later full invalidate.
        if((flags & 4L) != 0L) {
            this.wideButton.setOnClickListener(this.clickCallback);
        }
        if((flags & 5L) != 0L) {
            // Data reaches the button on bit 1 or 4; a null item sends null.
            this.wideButton.setData(buttonData);
        }
        if((flags & 7L) != 0L) {
            this.wideButton.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 4 falls inside all three masks in executeBindings, so every part is updated.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0) {
            return false;
        }
        WideButton.WideButtonItem item = (WideButton.WideButtonItem) object;
        return this.updateDirtyFlag(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean z = true;
        if(0x339 == variableId) {
            this.setData(((WideButton.WideButtonItem) object));
            return z;
        }
        z = false;
        return z;
    }
}
