/*
 * Binds a LiveData of overlay data to an overlay view. setOverlayData registers the LiveData as
 * observed field 0 and sets bit 0 of mDirtyFlags, later value changes reach onFieldChange and set
 * the same bit, and invalidateAll sets bit 1. Each executeBindings pass takes and clears the flags
 * under the object lock. If either bit was set, it reads the current value, or null when no
 * LiveData is set, and hands it to the overlay's setItem.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.application.zomato.R;

public class NitroOverlayBindingImpl extends NitroOverlayBinding3 {

    /**
     * Maps the content frame's view id to slot 2 of the array that mapBindings fills. Slots 0 and
     * 1 are found by mapBindings from the layout itself.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 means the overlay LiveData or its value changed, and bit 1 means a full invalidation.
     * Every read and write is synchronized on this.
     */
    public long mDirtyFlags;

    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.faw_content_frame_layout, 2);
    }

    public NitroOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NitroOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count, matching the single LiveData registration at slot
        // 0. Slot 2 is the content frame, slot 1 the overlay and slot 0 the root frame.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (NitroOverlay) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views; setRootTag then records this
        // binding on the root.
        this.overlay.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeOverlayData(fieldId);
    }

    public final boolean onChangeOverlayData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NitroOverlayData overlayDataItem = null;
        LiveData<NitroOverlayData> overlayLiveData = this.overlayData;
        // Example: right after construction mDirtyFlags is 2, and 2 & 3 is nonzero, so the overlay
        // is updated even when no LiveData was given. In that case setItem receives null.
        if (!((dirtyFlags & 3) == 0 || overlayLiveData == null)) {
            overlayDataItem = overlayLiveData.getValue();
        }
        if ((dirtyFlags & 3) != 0) {
            this.overlay.setItem(overlayDataItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this variable does not belong to this
        // layout.
        if (407 != variableId) {
            return false;
        }
        setOverlayData((androidx.lifecycle.MutableLiveData) variable);
        return true;
    }

    @Override
    public void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> overlayData) {
        // Registering before the field is assigned moves the observer from the old LiveData to the
        // new one, so the old one stops marking this binding dirty.
        updateLiveDataRegistration(0, overlayData);
        this.overlayData = overlayData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }
}
