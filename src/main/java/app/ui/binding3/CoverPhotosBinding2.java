/*
 * Concrete binding for a cover-photo screen: a frame holding an overlay, a RecyclerView and a
 * button, driven by a CoverPhotosViewModel. A long bit set records what changed: bit 1 for the
 * observed overlay LiveData, bit 2 for a new view model and bit 4 for a full invalidation. Setters
 * and change callbacks only set bits and request a rebind. executeBindings then takes and clears
 * the bits and updates only the views those bits cover. A button click reaches
 * _internalCallbackOnClick, which starts a cover-photo update request and asks the view model's
 * listener to refresh.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.cover.model.response.CoverPhotosResponse;
import app.user.coverphoto.CoverPhotoApi;
import app.user.coverphoto.CoverPhotoChangeCallback;
import app.user.coverphoto.CoverPhotoViewModel;
import app.widget.PositionClickListener;
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel;
import com.zomato.commons.network.Resource;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter;

public class CoverPhotosBinding2 extends CoverPhotosBinding implements PositionClickListener.ClickCallback {
    public final View.OnClickListener clickListener;

    /**
     * Pending-change bits; every read and write happens under synchronized(this), and zero means
     * nothing is left to bind.
     */
    public long dirtyFlags;

    public CoverPhotosBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view and returns the 4 views this layout tracks, and the
        // private constructor casts them by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private CoverPhotosBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (FrameLayout) bindings[0], (NitroOverlay) bindings[2], (RecyclerView) bindings[1], (ZButton) bindings[3]);
        // -1 marks everything dirty during construction. invalidateAll at the end then narrows
        // this to bit 4, so the first pass sets the overlay, the adapter and the click listener.
        this.dirtyFlags = -1;
        this.frameLayout.setTag(null);
        this.overlay.setTag(null);
        this.recyclerView.setTag(null);
        this.button.setTag(null);
        setRootTag(view);
        // The listener is created once here, but it is attached to the button only on a full
        // invalidation (bit 4) in executeBindings.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(CoverPhotosViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass rebind the overlay data and the adapter from the new model
            // without reattaching the click listener.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Only field id 0 of the overlay LiveData marks bit 1; any other id returns false, so no
     * rebind follows.
     */
    public final boolean onChangeOverlayData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeOverlayData(i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 822 is the only variable id accepted here; any other id returns false and leaves the
        // view model unchanged.
        if (822 != i) {
            return false;
        }
        setViewModel((CoverPhotosViewModel) obj);
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Does nothing without a view model. With one, the request runs only when the selected
        // image has a non-null id, but the refresh listener is called either way.
        CoverPhotosViewModel coverPhotosViewModel = this.viewModel;
        boolean z = coverPhotosViewModel != null;
        if (z) {
            String str = coverPhotosViewModel.getSelectedImage().getId();
            if (str != null) {
                CoverPhotoViewModel coverPhotosRepository = coverPhotosViewModel.getRepository();
                Resource<CoverPhotosResponse> value = coverPhotosRepository.getCoverPhoto().getValue();
                // skip a new request while one is still loading
                if ((value == null ? null : value.getStatus()) != Resource.Status.LOADING) {
                    MutableLiveData<Resource<CoverPhotosResponse>> mutableLiveData = coverPhotosRepository.getCoverPhoto();
                    Resource.Companion companion = Resource.Companion;
                    Resource<CoverPhotosResponse> value2 = mutableLiveData.getValue();
                    // The posted LOADING value carries the last data, or null if there was none,
                    // and it is what the status check above reads on later clicks.
                    mutableLiveData.postValue(companion.loading(value2 != null ? value2.getData() : null));
                    // CoverPhotoChangeCallback receives the repository and the chosen id, and it
                    // handles the response.
                    RetrofitHelper.createService(CoverPhotoApi.class).setCoverPhoto(str)
                            .enqueue(new CoverPhotoChangeCallback(coverPhotosRepository, str));
                }
            }
            CoverPhotosViewModel.RefreshListener refreshListener = coverPhotosViewModel.getCallback();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a change arriving during
            // binding sets fresh bits and forces another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoverPhotosViewModel coverPhotosViewModel = this.viewModel;
        NitroOverlayData nitroOverlayData = null;
        UniversalAdapter universalAdapter;
        if ((7 & j) != 0) {
            if ((6 & j) == 0 || coverPhotosViewModel == null) {
                universalAdapter = null;
            } else {
                universalAdapter = coverPhotosViewModel.getAdapter();
            }
            // The LiveData is looked up and re-registered whenever any of bits 1, 2 or 4 is set,
            // so a new view model moves the observer to its own overlay LiveData. With no view
            // model, null is registered and the overlay receives null.
            LiveData overlayData = coverPhotosViewModel != null ? coverPhotosViewModel.getOverlayData() : null;
            updateLiveDataRegistration(0, overlayData);
            if (overlayData != null) {
                nitroOverlayData = (NitroOverlayData) overlayData.getValue();
            }
        } else {
            universalAdapter = null;
        }
        if ((7 & j) != 0) {
            this.overlay.setItem(nitroOverlayData);
        }
        // Example: after setViewModel, j is 2. Both 7 & 2 and 6 & 2 are non-zero, so the overlay
        // and the adapter are set, while 4 & 2 is zero and the click listener is left as it was.
        if ((j & 6) != 0) {
            this.recyclerView.setAdapter(universalAdapter);
        }
        if ((j & 4) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }
}
