/*
 * Binds a NitroRecyclerContract model to a frame layout holding an overlay view and a video
 * Container. Bit 0x1 marks a new or wholly changed model, 0x2 a change to property 441, and 0x4 a
 * full invalidation. executeBindings passes the model's overlay data to the overlay on any of
 * these bits, but attaches the model to the video container only for 0x1 or 0x4.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import f.b.b.b.recycler.NitroRecyclerContract;

public class OverlayBinding extends OverlayBindingBase {
    public long mDirtyFlags;
    public final NitroOverlay mboundView2;

    public OverlayBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private OverlayBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One registration slot. objArr slots 0 and 1 become overlayContainer and videoContainer
        // in the base class.
        super(dataBindingComponent, view, 1, (FrameLayout) objArr[0], (Container) objArr[1]);
        // Starts with every bit set until invalidateAll narrows it to bit 0x4.
        this.mDirtyFlags = -1L;
        NitroOverlay nitroOverlay = (NitroOverlay) objArr[2];
        this.mboundView2 = nitroOverlay;
        nitroOverlay.setTag(null);
        this.overlayContainer.setTag(null);
        this.videoContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        NitroRecyclerContract nitroRecyclerContract = (NitroRecyclerContract) obj;
        return onChangeOverlay(i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (822 != i) {
            return false;
        }
        setOverlayModel((NitroRecyclerContract) obj);
        return true;
    }

    @Override
    public void setOverlayModel(NitroRecyclerContract nitroRecyclerContract) {
        // Moves observation to the new model under id 0, so its property changes reach
        // onChangeOverlay.
        updateRegistration(0, nitroRecyclerContract);
        this.mOverlayModel = nitroRecyclerContract;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Id 0 dirties the whole model through 0x1. Property 441 sets only 0x2, which refreshes the
     * overlay data without reattaching the video container. Any other id returns false and causes
     * no rebind.
     */
    public final boolean onChangeOverlay(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (i != 441) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NitroOverlayData data = null;
        NitroRecyclerContract overlayModel = this.mOverlayModel;
        // Mask 7 means any pending bit refreshes the overlay item. For example, a change to
        // property 441 (0x2) updates the item and nothing else.
        long overlayFlags = 7L & dirtyFlags;
        if (overlayFlags != 0L && overlayModel != null) {
            data = overlayModel.getOverlayData();
        }
        if (overlayFlags != 0L) {
            NitroOverlay overlay = this.mboundView2;
            int overlayState = NitroOverlay.DEFAULT_STATE;
            overlay.setItem(data);
        }
        // Mask 5 leaves out 0x2, so attachTo runs only when the model is set, wholly changed or
        // invalidated.
        if ((dirtyFlags & 5L) != 0L) {
            overlayModel.attachTo(this.videoContainer);
        }
    }
}
