/*
 * Binds one MediaPhotoItemViewModel to a frame: it loads the photo's image, shows the icon view
 * only while the photo is selected, and toggles selection on click. The model (local field 1) and
 * its photo (local field 0) are observed; their callbacks set bits in mDirtyFlags. executeBindings
 * consumes the bits and updates only the views whose inputs changed, using mask 0xb for the image,
 * 0xa for the click listener and 0xf for the icon. The nested PhotoCheckBindingImpl is created
 * once and reused, with its target model replaced on each qualifying pass.
 */
package app.photo.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.zimageloader.ZImageLoader;

import app.mediapicker.select.MediaPhotoItemViewModel;

public class PhotoCheckBinding extends IconItemBindingBase  {
    public final FrameLayout rootLayout;
    /**
     * Cached click handler; it is kept across passes so the root keeps the same listener object
     * and only its value changes.
     */
    public PhotoCheckBindingImpl mModelClickHandler;

    public PhotoCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 is the root frame, 1 the image view, 2 the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PhotoCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ZIconFontTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 and queues the first pass; 0x8 lies inside every mask, so the
        // image, the listener and the icon are all applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 825 :
                    setModel((MediaPhotoItemViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(MediaPhotoItemViewModel model) {
        updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(825);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the casts check the type of the changed observable
        switch (localFieldId) { 
            case 0 :
                Photo changedPhoto = (Photo) object;
                return onChangeModelPhoto(fieldId);
            case 1 :
                MediaPhotoItemViewModel changedModel = (MediaPhotoItemViewModel) object;
                return onChangeModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelPhoto(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 601 sets 0x4, which is inside 0xf but not inside 0xb or 0xa, so a selection
            // change only updates the icon visibility and does not reload the image.
            case 601: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        String modelPhotoImageUri = null;
        boolean modelPhotoSelected = false;
        PhotoCheckBindingImpl modelClickHandler = null;
        MediaPhotoItemViewModel model = this.model;
        Photo modelPhoto = null;
        int modelPhotoSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                if (model != null) {
                    // read model.photo
                    modelPhoto = model.photo;
                }
                // Follows the current photo; when model.photo is replaced, the old photo stops
                // triggering rebinds.
                updateRegistration(0, modelPhoto);


                if (modelPhoto != null) {
                    // read model.photo.selected
                    modelPhotoSelected = modelPhoto.isSelected();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(modelPhotoSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.photo.selected ? View.VISIBLE : View.GONE
                modelPhotoSelectedViewVISIBLEViewGONE = ((modelPhotoSelected) ? (View.VISIBLE) : (View.GONE));

                // Mask 0xb is 0x1|0x2|0x8, so the URI is read only when the photo, the model or
                // everything was invalidated. For example, flags of 0x4 give 0x4 & 0xb = 0, so the
                // image is left alone.
                if ((dirtyFlags & 0xbL) != 0 && modelPhoto != null) {
                    // read model.photo.imageUri
                    modelPhotoImageUri = modelPhoto.getImageUri();
                }

                // Mask 0xa is 0x2|0x8, so the handler is refreshed on a model change or a full
                // invalidation. With a null model the handler stays null, and the root's click
                // listener is then set to null.
                if ((dirtyFlags & 0xaL) != 0 && model != null) {
                    modelClickHandler = mModelClickHandler;
                    if (modelClickHandler == null) {
                        modelClickHandler = new PhotoCheckBindingImpl();
                        mModelClickHandler = modelClickHandler;
                    }
                    // Pointing the shared handler at the current model makes clicks toggle
                    // whichever model is bound now.
                    modelClickHandler.value = model;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ZImageLoader.loadImage(this.imageView, modelPhotoImageUri);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setOnClickListener(modelClickHandler);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The icon is VISIBLE when selected and GONE otherwise; a null model or photo counts
            // as not selected.
            this.iconView.setVisibility(modelPhotoSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.photo
        flag 1 (0x2L): model
        flag 2 (0x4L): model.photo.selected
        flag 3 (0x8L): null
        flag 4 (0x10L): model.photo.selected ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.photo.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
    // toggles the selection of the bound photo on click
    public static class PhotoCheckBindingImpl implements View.OnClickListener{
        public MediaPhotoItemViewModel value;

        @Override
        public void onClick(View arg0) {
        	this.value.toggleSelection();
        }
    }
}
