/*
 * Binds a NitroRecyclerContract to a recycler view and an overlay. A new model or a full
 * invalidation re-attaches the model to the recycler view and refreshes the overlay, while a
 * change to the model's property id 441 refreshes only the overlay. The dirty bits are 1 for a new
 * or wholly changed model, 2 for property 441, and 4 for a full invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

import f.b.b.b.recycler.NitroRecyclerContract;

public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {

    /**
     * Maps the toolbar's view id to slot 3, so mapBindings places the view with that id at index 3
     * of the four-entry array.
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Overlay view from slot 2, kept here because the base class declares no field for it.
     */
    @NonNull
    public final NitroOverlay overlay;
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.toolbar, 3);
    }

    public ToolbarRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idMap));
    }

    // Builds the binding from a single mapBindings result.
    private ToolbarRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the recycler view, 0 the container and 3 the toolbar. localFieldCount 1 gives
        // the single observable slot that setItem uses.
        super(bindingComponent, root, 1
                , ((RecyclerView) bindings[1])
                , ((RelativeLayout) bindings[0])
                , ((Toolbar) bindings[3])
        );
        this.recyclerView.setTag(null);
        this.overlay = ((NitroOverlay) bindings[2]);
        this.overlay.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable NitroRecyclerContract item) {
        // Registers the model in slot 0 so its property changes reach onItemFlagChanged.
        // Notification and setVariable both use id 822.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemFlagChanged(fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets bit 1 and id 441 sets bit 2. Returning true asks the library for a rebind, and
     * other ids return false.
     */
    public final boolean onItemFlagChanged(int flag) {
        if (flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (flag == 441) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NitroOverlayData itemN2 = null;
        NitroRecyclerContract item = this.item;
        // Overlay data is fetched for any dirty bit and stays null when there is no model.
        if (((dirtyFlags & 0x7L) != 0L) &&
                (item != null)) {
            itemN2 = item.getOverlayData();
        }
        // Mask 5 is bits 4 and 1, so a bit-2 change on its own does not re-attach the model.
        if ((dirtyFlags & 5) != 0L) {
            item.attachTo(this.recyclerView);
        }
        if ((dirtyFlags & 0x7) != 0L) {
            this.overlay.setItem(itemN2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            setItem((NitroRecyclerContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
