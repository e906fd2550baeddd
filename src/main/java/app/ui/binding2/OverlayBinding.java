/*
 * Binds a NitroRecyclerContract to a frame holding a NitroOverlay and a RecyclerView: the overlay
 * shows the contract's overlay data, and the contract attaches itself to the recycler. A new
 * contract sets bit 0x1, its property 441 sets 0x2, and a full rebind sets 0x4. executeBindings
 * clears these bits under the lock and applies each view update whose mask matches.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

import f.b.b.b.recycler.NitroRecyclerContract;

public class OverlayBinding extends BaseOverlayBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 0x4.
     */
    public long dirtyFlags = -1;
    public final NitroOverlay overlayView;

    public OverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id-only views are mapped, so viewIndexes is null and all three slots come from
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private OverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
        this.frameLayout.setTag(null);
        this.overlayView = (NitroOverlay) bindings[2];
        this.overlayView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (822 == variableId) {
                setViewModel((NitroRecyclerContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NitroRecyclerContract ViewModel) {
        // Moves the property listener to the new contract so its changes reach onFieldChange
        // through slot 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        NitroRecyclerContract ViewModel = (NitroRecyclerContract) object;
        return onChangeViewModel(fieldId);
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Id 0 sets 0x1. 441 sets 0x2, which refreshes only the overlay, because the recycler mask
        // 0x5 leaves that bit out.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 441) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        NitroOverlayData viewModelOverlayData = null;
        NitroRecyclerContract viewModel = this.viewModel;
        // 0x7 covers every bit, so any change resets the overlay item; with no view model the
        // overlay receives null.
        long overlayFlags = dirtyFlagsLocal & 0x7L;

        if (overlayFlags != 0 && viewModel != null) {
                viewModelOverlayData = viewModel.getOverlayData();
        }
        if (overlayFlags != 0) {
            this.overlayView.setItem(viewModelOverlayData);
        }
        // The recycler is attached only when the contract is replaced or everything is
        // invalidated, not on property 441.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            viewModel.attachTo(this.recyclerView);
        }
    }
}
