/*
 * Data binding that ties a NitroRecyclerContract view model to a frame holding the video list
 * container and the overlay. Setting the view model registers it as observed field 0, marks a
 * dirty bit and requests a rebind; onFieldChange marks bits when the model reports changes;
 * executeBindings takes and clears the flags under the lock, then attaches the list and updates
 * the overlay.
 */
package common.app.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import f.b.b.b.recycler.NitroRecyclerContract;

/**
 * Binding of locations_videos_layout: the location videos list (a video container, so its players
 * follow the list) and the overlay that the view model's overlay data drives. Dirty bits: 1 view
 * model replaced, 2 its overlay data changed (field 441), 4 full rebind.
 */
public class LocationVideosBinding extends ViewDataBinding {
    public final FrameLayout root;
    public final Container rvElements;
    public final NitroOverlay overlay;
    public NitroRecyclerContract viewModel;
    public long dirtyFlags = -1L;

    public LocationVideosBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's three views into an array whose order, root, list,
        // overlay, the private constructor relies on when it casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LocationVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the count of observed fields; the view model is the only one, as
        // field 0.
        super(bindingComponent, root, 1);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.rvElements = (Container) bindings[1];
        this.rvElements.setTag(null);
        this.overlay = (NitroOverlay) bindings[2];
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void bindViewModel(@Nullable NitroRecyclerContract viewModel) {
        // Drops the listener on the old model and listens to the new one as field 0, so its
        // property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 means the whole model changed, so it is marked like a replaced view model.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 441) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NitroRecyclerContract viewModel = this.viewModel;
        NitroOverlayData overlayData = null;
        // Example: a change of field 441 alone leaves flags at 2, so the overlay gets fresh data
        // but attachTo is skipped because 2 & 5 is 0.
        if ((dirtyFlags & 0x7L) != 0L && viewModel != null) {
            overlayData = viewModel.getOverlayData();
        }
        // The list is attached only when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x5L) != 0L && viewModel != null) {
            viewModel.attachTo(this.rvElements);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.overlay.setItem(overlayData);
            this.overlay.setOverlayClickInterface(viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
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
        if (825 == variableId) {
            bindViewModel((NitroRecyclerContract) variable);
            return true;
        }
        return false;
    }
}
