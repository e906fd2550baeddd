/*
 * Binds a ValtaVoViewModel to a picker screen with a title, a container, a close icon and a
 * NitroOverlay, and forwards close-icon clicks to the view model. Two observer slots feed
 * dirtyFlags: slot 0 watches the view model's overlay LiveData (bit 1) and slot 1 the view model
 * itself (bit 2); invalidateAll sets bit 4. executeBindings clears the bits, shows the container
 * and title only when a view model is set, re-subscribes to the current overlay LiveData and hands
 * its value to the overlay view.
 */
package app.orderrating.ui;


import com.library.tonguestun.faworderingsdk.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.location.valtavo.ValtaVoViewModel;
import app.overlay.OverlayViewModel;
import app.payments.listeners.ClickListener;
import app.ui.image.ImageBindings;
import app.utils.ResourceUtils;

/**
 * Binds ValtaVoViewModel to the cafeteria picker: title, container, close icon and overlay.
 */
public class ValtaVoFragmentBinding extends AbstractOverlayBinding implements ClickListener.ClickCallback {
    /**
     * Lists views that no expression here updates, so mapBindings can place the separator and
     * recycler view at indexes 5 and 6, where the constructor reads them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    public final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public ValtaVoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 7 slots: indexes 0 to 4 are views updated here, and 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ValtaVoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 2, (ZIconFontTextView) objArr[3], (ConstraintLayout) objArr[1], (NitroOverlay) objArr[4], (RecyclerView) objArr[6], (ConstraintLayout) objArr[0], (View) objArr[5], (ZTextView) objArr[2]);
        this.closeIcon.setTag(null);
        this.container.setTag(null);
        this.overlay.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Created once; it reports id 1 to _internalCallbackOnClick and is attached to the close
        // icon only during a full bind.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(ValtaVoViewModel valtaVoViewModel) {
        // Slot 1 observes the view model; slot 0 is kept for its overlay LiveData, which
        // executeBindings registers.
        updateRegistration(1, valtaVoViewModel);
        this.item = valtaVoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the LiveData and slot 1 the view model; each handler accepts only property id
        // 0, a whole-object change.
        if (i == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            return onChangeLiveData(i2);
        }
        if (i != 1) {
            return false;
        }
        ValtaVoViewModel valtaVoViewModel = (ValtaVoViewModel) obj;
        return onViewModelChanged(i2);
    }

    public final boolean onChangeLiveData(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onViewModelChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverlayViewModel viewModel = this.item;
        boolean z = false;
        String title = null;
        // 7 is all three bits, and any one of them means the overlay value is read again.
        long overlayChanged = j & 7;
        NitroOverlayData nitroOverlayData;
        if (overlayChanged != 0) {
            // Mask 6 (4 | 2): a set view model makes the container visible with the
            // select_your_cafeteria title, while a null one hides it and clears the title.
            if ((j & 6) != 0 && viewModel != null) {
                z = true;
                title = ResourceUtils.getString(R.string.select_your_cafeteria);
            } else {
                title = null;
                z = false;
            }
            LiveData overlayData;
            if (viewModel != null) {
                overlayData = viewModel.getOverlayData();
            } else {
                overlayData = null;
            }
            // Registering on each pass moves the slot 0 observer to the current view model's
            // LiveData, or drops it when there is none. A new value then sets bit 1 and triggers
            // another bind.
            updateLiveDataRegistration(0, overlayData);
            nitroOverlayData = overlayData != null ? (NitroOverlayData) overlayData.getValue() : null;
        } else {
            nitroOverlayData = null;
        }
        if ((j & 4) != 0) {
            // Bit 4 only, so this happens on full binds such as the first, not on item changes.
            this.closeIcon.setOnClickListener(this.clickListener);
        }
        if ((j & 6) != 0) {
            ImageBindings.setVisible(this.container, z);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (overlayChanged != 0) {
            // Receives null when there is no view model, no LiveData or no value yet.
            this.overlay.setItem(nitroOverlayData);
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
            // 4 is in masks 6 and 7, so every view is refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 151 is accepted; other ids return false.
        if (151 != i) {
            return false;
        }
        setItem((ValtaVoViewModel) obj);
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ValtaVoViewModel valtaVoViewModel = this.item;
        if (valtaVoViewModel != null) {
            valtaVoViewModel.messageEvent.setValue(null);
        }
    }
}
