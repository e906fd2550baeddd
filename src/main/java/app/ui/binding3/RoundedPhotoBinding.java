/*
 * Binds a single rounded image to a photo view model: it loads the thumbnail URL of the model's
 * photo item and forwards taps to the model's callback with that item's photo details. Bit 1 of
 * dirtyFlags marks a new or changed model and bit 2 a full invalidation; both reload the image,
 * and bit 2 also attaches the click listener.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.items.PhotoItem;
import app.restaurant.detail.PhotoDetailsViewModel;
import app.ui.view2.ViewBindings;
import app.widget.PositionClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public class RoundedPhotoBinding extends RoundedImageBinding4 implements PositionClickListener.ClickCallback {
    public long dirtyFlags;
    public final View.OnClickListener clickListener;

    public RoundedPhotoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, null));
    }

    private RoundedPhotoBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // bindings[1] is the rounded image and bindings[0] the frame around it, from the 2 views
        // mapBindings found.
        super(dataBindingComponent, root, 1, (RoundedImageView) bindings[1], (FrameLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.roundedImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The single listener uses position 1; _internalCallbackOnClick does not check the
        // position, so every tap on the image is handled the same way.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.ui.binding3.RoundedImageBinding4
    public void setViewModel(@Nullable PhotoDetailsViewModel vm) {
        updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        PhotoDetailsViewModel localModel;
        ZPhotoDetails zPhotoDetails;
        PhotoItem photoItem;
        String str;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        localModel = this.mViewModel;
        long j = dirtyFlags2 & 3;
        // A null anywhere along model, item and photo details yields a null URL, which is still
        // passed to loadImageWithResize whenever mask 3 matches.
        if (j != 0 && localModel != null && (photoItem = localModel.getItem()) != null && (zPhotoDetails = photoItem.getPhotoDetails()) != null) {
            str = zPhotoDetails.getThumbUrl();
        } else {
            str = null;
        }
        // Bit 2 comes only from invalidateAll, so the listener is attached once per full
        // invalidation rather than on every model change.
        if ((dirtyFlags2 & 2) != 0) {
            this.roundedImage.setOnClickListener(this.clickListener);
        }
        if (j != 0) {
            ViewBindings.loadImageWithResize(this.roundedImage, str, null, 0.0F);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full invalidation both reloads the image and
            // attaches the listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only slot 0, the registered view model, is observed; field id 0 from it sets bit 1 through
     * onChangeViewModel, and any other slot returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PhotoDetailsViewModel model2 = (PhotoDetailsViewModel) object;
        return onChangeViewModel(fieldId);
    }

    /**
     * Only variable id 822 is accepted; other ids return false, and a value of another type throws
     * ClassCastException.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (822 != variableId) {
            return false;
        }
        setViewModel((PhotoDetailsViewModel) variable);
        return true;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reads the model at tap time; nothing happens without a model or callback, and a missing item
     * still calls onPhotoClicked with null details.
     */
    @Override // app.widget.PositionClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PhotoDetailsViewModel photoDetailsViewModel = this.mViewModel;
        if (photoDetailsViewModel != null) {
            PhotoDetailsViewModel.PhotoDetailsListener photoDetailsListener = photoDetailsViewModel.getCallback();
            if (photoDetailsListener != null) {
                PhotoItem photoItem = photoDetailsViewModel.getItem();
                photoDetailsListener.onPhotoClicked(photoItem != null ? photoItem.getPhotoDetails() : null);
            }
        }
    }
}
