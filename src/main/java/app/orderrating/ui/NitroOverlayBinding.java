/*
 * Binds a LiveData of NitroOverlayData to a NitroOverlay in a layout that also holds a recycler
 * view and a cart button. Setting the LiveData registers it as observed field 0, so each later
 * value change comes back through onFieldChange, which sets dirty value 1 and asks for a rebind;
 * invalidateAll sets value 2 instead. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it pushes the current LiveData value, or null, into the overlay.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.cart.ui.NewCartButton;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class NitroOverlayBinding extends OverlayBindingBase {
    /**
     * Maps the layout's view ids to binding slots: the recycler view to slot 2 and the cart button
     * to slot 3. Slots 0 and 1, the root and the overlay, are found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public final NitroOverlay overlay;
    public final RelativeLayout rootLayout;
    /**
     * Bit 1 means the LiveData was replaced or emitted, and bit 2 means a full refresh. It is read
     * and written only under this object's lock.
     */
    public long dirtyFlags;

    public NitroOverlayBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private NitroOverlayBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (NewCartButton) bindings[3], (RecyclerView) bindings[2]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        overlay = (NitroOverlay) bindings[1];
        overlay.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the single refresh bit 2, so the first executeBindings
        // calls setItem, with null if no LiveData has been set yet.
        invalidateAll();
    }

    public final boolean onOverlayDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        NitroOverlayData overlayData;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData overlayDataObservableField = this.overlayData;
        // Example: right after construction the flags are 2 and no LiveData is set, so overlayData
        // stays null and the overlay receives setItem(null).
        if (((3 & dirtyFlags) == 0 || overlayDataObservableField == null)) {
            overlayData = null;
        } else {
            overlayData = (NitroOverlayData) overlayDataObservableField.getValue();
        }
        if ((dirtyFlags & 3) != 0) {
            NitroOverlay arg1 = this.overlay;
            int bottomSpace = NitroOverlay.dummyBottomSpace;
            arg1.setItem(overlayData);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // the cast only verifies the type of the changed object
        androidx.lifecycle.MutableLiveData<?> changedData = (androidx.lifecycle.MutableLiveData<?>) object;
        return onOverlayDataChanged(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (407 == variableId) {
            setOverlayData((androidx.lifecycle.MutableLiveData<NitroOverlayData>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> overlayData) {
        updateLiveDataRegistration(0, overlayData);
        this.overlayData = overlayData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.fw_cart_button, 3);
    }
}
