/*
 * Binds a list screen whose root frame holds a recycler view and an overlay, and drives the
 * overlay from a LiveData of overlay data. setOverlayData observes the LiveData in slot 0 and
 * marks bit 0, and each emitted value comes back through onFieldChange and marks it again.
 * executeBindings then hands the current value to the overlay, and invalidateAll's full-rebind bit
 * makes the first pass run even before any LiveData is set.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class LayoutListFragmentBinding extends OverlayBindingBase2 {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is looked up by id, at slot 2; the root frame at slot 0 and the
        // overlay at slot 1 are filled without this table.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    public final NitroOverlay overlayView;
    // bit 0: OverlayData changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    /**
     * 
     * @param bindingComponent The binding component responsible for
     * binding the root View.
     * @param root The root View for which View DataBinding will be created.
     */
    public LayoutListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (RecyclerView) bindings[2]
        );
        this.rootFrame.setTag(null);
        this.overlayView = (NitroOverlay) bindings[1];
        this.overlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 407 is the overlay data; any other id returns false so the caller knows it was not
        // taken.
        if (407 == variableId) {
            setOverlayData((androidx.lifecycle.MutableLiveData<NitroOverlayData>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> OverlayData) {
        // Slot 0 matches the single local field passed to the super constructor; setting a new
        // LiveData here stops observing the previous one.
        updateLiveDataRegistration(0, OverlayData);
        this.mOverlayData = OverlayData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOverlayData(fieldId);
        }
        return false;
    }

    public final boolean onChangeOverlayData(int fieldId) {
        // Field id 0 means the whole observed value changed, which is what a LiveData emission
        // reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        LiveData<NitroOverlayData> itemOverlayData = mOverlayData;
        // item.getValue()
        NitroOverlayData itemOverlayDataGetValue = null;

        // Mask 0x3 covers both bits, so either a new LiveData or a full rebind reads it, and a
        // null LiveData gives the overlay null. Example: after setOverlayData the flags are 0x1,
        // 0x1 & 0x3 is nonzero, and setItem receives getValue().
        if ((dirtyFlags & 0x3L) != 0 && itemOverlayData != null) {
            itemOverlayDataGetValue = itemOverlayData.getValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.overlayView.setItem(itemOverlayDataGetValue);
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
