/*
 * Binds a NitroOverlayViewModel to a layout made only of a NitroOverlay and hands the view model's
 * data to the overlay. setViewModel stores the view model in the inherited mViewModel and observes
 * it as local field 0. A notice from the view model, or a full invalidate, marks the binding
 * dirty. executeBindings then reads getData() and calls setItem. The bits are 0x1 for the view
 * model and 0x2 for a full invalidate.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.snippets.nitrooverlay.NitroOverlayViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;

public class SnippetNitroOverlayBinding extends SingleFieldBinding {
    public final NitroOverlay overlay;
    public long mDirtyFlags = -1L;

    public SnippetNitroOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: the root view itself is the overlay at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SnippetNitroOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, which is the view model.
        super(bindingComponent, root, 1);
        this.overlay = (com.zomato.ui.android.overlay.NitroOverlay) bindings[0];
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          if (151 == variableId) {
            // Only variable id 151 is accepted, and the value is cast to NitroOverlayViewModel.
            setViewModel((NitroOverlayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NitroOverlayViewModel ViewModel) {
        // Replaces any earlier view model's registration on field 0, so only the current one
        // triggers rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onViewModelChanged((NitroOverlayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(NitroOverlayViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the bit, and other field ids return false. getData() is
            // therefore re-read only after such a notice, a new view model or a full invalidate.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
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
            // Copying and clearing under the lock keeps a notice that arrives mid-pass from being
            // lost.
            mDirtyFlags = 0;
        }
        com.library.tonguestun.faworderingsdk.viewrender.nitrooverlay.NitroOverlayRvData viewModelData = null;
        NitroOverlayViewModel viewModel = this.mViewModel;

        // 0x3 takes either bit. For example, the constructor's invalidateAll leaves 0x2, and 0x2 &
        // 0x3 is 2, so the overlay is set, to null if no view model exists yet.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.overlay.setItem(viewModelData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which meets the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
