/*
 * Binds a MediaHeaderViewModel to an album row: the title comes from headerData.albumKey, the
 * subtitle is a formatted photo count, and the image is loaded from coverUri. Only the model is
 * observed (local field 0). A model change or invalidateAll sets a dirty bit, and executeBindings
 * then redraws all three views from headerData. Clicks are handled in _internalCallbackOnClick,
 * the Listener callback this binding supplies to the listener set on the root. That callback
 * stores the chosen album title on the album controller, notifies it, and tells the host that an
 * album was selected.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zomato.library.garsario.R;
import com.zomato.library.mediakit.photos.photos.view.SelectAlbumActivity;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zimageloader.ZImageLoader;

import app.media.album.AlbumController;
import app.media.album.MediaHeaderItem;
import app.mediapicker.select.AlbumAdapterListener;
import app.media.gallery.adapter.AlbumAdapter;
import app.mediapicker.select.MediaHeaderViewModel;
import app.payments.listeners.OnClickListener;
import app.utils.ResourceHelper;

public class PhotoSelectBinding extends PhotoItemBindingBase implements OnClickListener.Listener {
    /**
     * Maps layout ids to binding slots for views found by id rather than by binding tag; here the
     * image holder frame goes to slot 4.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {

        viewIndexMap.put(R.id.image_view_holder, 4);

    }
    public final RelativeLayout rootLayout;
    public final View.OnClickListener clickListener;

    public PhotoSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the image, 2 the title, 3 the subtitle, and 4 the id-mapped
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }
    private PhotoSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NitroTextView) bindings[2]
            , (NitroTextView) bindings[3]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[4]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once with source id 1; _internalCallbackOnClick never reads the source id, so this
        // binding has a single click action.
        clickListener = new OnClickListener(this, 1);
        // Starts the flags at 0x2, which passes both the 0x3 test and the 0x2 test, so the first
        // pass binds the texts, the image and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
                    setModel((MediaHeaderViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(MediaHeaderViewModel model) {
        // Observes the new model in slot 0; onChangeModel then marks 0x1 only for field id 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { 
            case 0 :
                // the cast checks the type of the changed observable
                MediaHeaderViewModel changedModel = (MediaHeaderViewModel) object;
                return onChangeModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        String photosCountText = null;
        MediaHeaderItem modelHeaderData = null;
        String modelHeaderDataTitle = null;
        String modelHeaderDataImageUrl = null;
        MediaHeaderViewModel model = this.model;

        // 0x3 covers a model change (0x1) or a full invalidation (0x2); either one rereads all
        // header values.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.headerData
                    modelHeaderData = model.headerData;
                }


                if (modelHeaderData != null) {
                    // read model.headerData.title
                    modelHeaderDataTitle = modelHeaderData.albumKey;
                    // read model.headerData.imageUrl
                    modelHeaderDataImageUrl = modelHeaderData.coverUri;
                    photosCountText = ResourceHelper.getStringWithArg(R.string.photos_count, modelHeaderData.photoCount);
                }
        }
        // With a null model or null headerData, all three values stay null, so both texts and the
        // image are set from null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelHeaderDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, photosCountText);
            ZImageLoader.loadImage(this.imageView, modelHeaderDataImageUrl);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on full invalidation (0x2), because the listener object never changes; a
            // model change alone leaves it in place.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Reads the model at click time, so the click acts on whatever model is bound then; with
        // no model or no headerListener the click does nothing.
        MediaHeaderViewModel model = this.model;
        if (model != null) {
            AlbumAdapter.AlbumListener modelHeaderListener = model.headerListener;
            if (modelHeaderListener != null) {
                // hands the chosen album to the controller and closes the album picker
                String title = model.headerData.albumKey;
                // The cast assumes the listener is the album list's AlbumAdapterListener; any other type throws
                // ClassCastException.
                AlbumAdapterListener handler = (AlbumAdapterListener) modelHeaderListener;
                AlbumController albumController = handler.viewModel.photoSelection;
                // The title is stored before notifyStateChanged runs and before the host is told,
                // so both happen with the new album already set.
                albumController.selectedAlbum = title;
                albumController.notifyStateChanged(4);
                handler.viewModel.host.onAlbumSelected();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
