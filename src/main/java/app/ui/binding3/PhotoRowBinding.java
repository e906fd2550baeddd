/*
 * Binds a PhotoRowViewModel to a photo row view. The model's click listener becomes the row's
 * image click listener, and the photo details list and photo count from its photoRowData are
 * passed to bindPhotos. Each property change the model reports sets its own bit in dirtyFlags.
 * executeBindings runs only the view calls whose masks include a set bit, so a listener-only
 * change does not rebind the photos, and a photo-only change does not reset the listener.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.expertDetail.model.ZPhotoRowData;
import com.zomato.ui.android.collectionViews.ZPhotoRow;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.List;

import app.expert.viewmodel.PhotoRowViewModel;
import app.feedback.api.ReviewImageClickListener;

public class PhotoRowBinding extends SimpleItemBinding2 {

    public final ZPhotoRow photoRow;

    /**
     * Bits: 0x1 means the model was replaced or reported field id 0, 0x2 is field 292, 0x4 is
     * field 462, 0x8 is field 460, and 0x10 is a full rebind from invalidateAll. The value -1
     * marks everything dirty until the constructor runs.
     */
    public long dirtyFlags = -1L;

    public PhotoRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PhotoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.photoRow = (ZPhotoRow) bindings[0];
        this.photoRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both view masks, so a full rebind refreshes both the listener and
                // the photos.
                dirtyFlags = 0x10L;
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
            setModel((PhotoRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(PhotoRowViewModel model) {
        // Local field id 0 routes the model's property callbacks to onFieldChange and then to
        // onChangeModel.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }

    /**
     * Returns true for each field id it tracks, so the caller schedules a rebind. Untracked ids
     * return false and set no bit.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 462) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 460) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoRowViewModel model = this.mModel;
        int modelPhotoRowDataPhotoCount = 0;
        List<ZPhotoDetails> modelPhotoRowDataPhotoDetails = null;
        ReviewImageClickListener modelClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is 0x10|0x2|0x1, so the listener is read on a full rebind, a model change or
            // field 292. A null model leaves it null, and that null is still passed to the view.
            modelClickListener = (dirtyFlags & 0x13L) != 0 && model != null ? model.clickListener : null;
            // 0x1d is 0x10|0x8|0x4|0x1. Example: with only field 462 dirty (0x4), 0x4 & 0x1d is
            // nonzero, so the photos rebind, while 0x4 & 0x13 is zero, so the listener call is
            // skipped.
            if ((dirtyFlags & 0x1dL) != 0 && model != null) {
                ZPhotoRowData modelPhotoRowData = model.photoRowData;
                if (modelPhotoRowData != null) {
                    // Without photoRowData the count stays 0 and the details stay null, and both
                    // are still passed to bindPhotos.
                    modelPhotoRowDataPhotoCount = modelPhotoRowData.photoCount;
                }
                if (modelPhotoRowData != null) {
                    modelPhotoRowDataPhotoDetails = modelPhotoRowData.photoDetails;
                }
            }
        } else {
            modelPhotoRowDataPhotoDetails = null;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            this.photoRow.setOnImageClickListener(modelClickListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.photoRow.bindPhotos(modelPhotoRowDataPhotoDetails, modelPhotoRowDataPhotoCount);
        }
    }
}
