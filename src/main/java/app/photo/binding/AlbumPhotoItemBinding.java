/*
 * Binds an album row. The delegate's data supplies a title, a photo count and an image URL, and
 * the row container gets a fixed placeholder height plus half of the usable screen width. Setters
 * and change callbacks only OR bits into dirtyFlags and request a rebind; executeBindings later
 * takes a snapshot of those bits under the lock and writes values to the views. Bit 0x1 means the
 * item changed and bit 0x2 is the full refresh set by invalidateAll. A tap on the container is
 * passed back to the item's album listener.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.listeners.IndexedClickListener;
import app.presenters.photos.PhotoAlbumDelegate2;
import app.presenters.photos.PhotoAlbumRowData;
import app.ui.image.ImageBindings;
import app.ui.imagelist.TitleImageItem;
import app.utils.ResourceHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.library.garsario.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;

public class AlbumPhotoItemBinding extends AbstractImageOverlayBinding implements IndexedClickListener.ClickCallback {
    /**
     * Maps the extra layout ids to slots 4 and 5 of the array built by mapBindings; slots 0 to 3
     * hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RoundedImageView photoView;
    @NonNull
    public final NitroTextView topText;
    @NonNull
    public final NitroTextView bottomText;
    // listeners
    public final View.OnClickListener clickListener;
    // dirty flag
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.bottom, 5);
    }

    public AlbumPhotoItemBinding(@NonNull DataBindingComponent bindings, @NonNull View rootView) {
        // Six slots: four bound views plus the two ids registered in sViewsWithIds.
        this(bindings, rootView, mapBindings(bindings, rootView, 6, null, sViewsWithIds));
    }

    // the layout's views are mapped first so they can be handed to the superclass
    private AlbumPhotoItemBinding(DataBindingComponent bindings, View rootView, Object[] boundValues) {
        super(bindings, rootView, 1,
                (LinearLayout) boundValues[5], (ImageView) boundValues[4]);
        this.container = (RelativeLayout) boundValues[0];
        this.container.setTag(null);
        this.photoView = (RoundedImageView) boundValues[1];
        this.photoView.setTag(null);
        this.topText = (NitroTextView) boundValues[2];
        this.topText.setTag(null);
        this.bottomText = (NitroTextView) boundValues[3];
        this.bottomText.setTag(null);
        setRootTag(rootView);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Queues a full first pass, so the views are filled even if setPhotoItem is never called.
        invalidateAll();
    }

    @Override
    public void setPhotoItem(@Nullable PhotoAlbumDelegate2 item) {
        // Registers the new item as observed local field 0, so its own change notifications reach
        // onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 822 that setVariable accepts.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this layout has no such variable.
        if (822 == variableId) {
            setPhotoItem((PhotoAlbumDelegate2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-object change, marks the item dirty; notifications for single fields
     * return false.
     */
    public final boolean onItemChanged(int fieldId) {
        switch (fieldId) {
            // the whole item changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits a setter ORs in during this pass are kept
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String albumUrlS = null;
        int photoRowDataTopPlaceholderHeightI1 = 0;
        java.lang.String photoCountS = null;
        java.lang.String photoItemTitleS = null;
        PhotoAlbumDelegate2 item = this.item;

        // With item null every value keeps its default (height 0, null URL, null texts), so the
        // views are cleared rather than left showing an earlier album.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.data
                TitleImageItem itemData = item.data;
                // read item.data ? (item.data.imageUrl) : ("")
                java.lang.String itemDataImageUrlS = itemData == null ? "" : itemData.imageUrl;

                // The data is taken to be a PhotoAlbumRowData; any other TitleImageItem subtype
                // makes this cast throw ClassCastException, while null passes through.
                PhotoAlbumRowData photoRowData = (PhotoAlbumRowData) itemData;
                if (photoRowData != null) {
                    // read item.data.photoCountText
                    photoCountS = photoRowData.photoCountText;
                }

                // read ResourceHelper.dimenInt(dimenIdPhotoAlbumTopPlaceholderImageHeightLarge)
                int resourceHelperDimenIntDimenIdPhotoAlbumTopPlaceholderImageHeightLargeI0 = ResourceHelper.getDimensionPixelSize2(R.dimen.photo_album_top_placeholder_image_height_large);
                // read ResourceHelper.dimenInt(dimenIdNitroSidePadding)
                int resourceHelperDimenIntDimenIdNitroSidePaddingI2 = ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_side_padding);
                // read (ViewUtils.getScreenWidth() - (ResourceHelper.dimenInt(dimenIdNitroSidePadding) * 3)) / 2
                int androidHeightI3 = (ViewUtils.getScreenWidth() - (resourceHelperDimenIntDimenIdNitroSidePaddingI2 * 3)) / 2;

                // read (ResourceHelper.dimenInt(dimenIdPhotoAlbumTopPlaceholderImageHeightLarge)) + ((ViewUtils.getScreenWidth() - (ResourceHelper.dimenInt(dimenIdNitroSidePadding) * 3)) / 2)
                photoRowDataTopPlaceholderHeightI1 = (resourceHelperDimenIntDimenIdPhotoAlbumTopPlaceholderImageHeightLargeI0) + (androidHeightI3);
                // read item.data ? (item.data.title) : ("")
                java.lang.String itemDataTitleS = itemData == null ? "" : itemData.title;
                // Title and URL fall back to empty strings when data is null, while the count
                // stays null.
                albumUrlS = itemDataImageUrlS;
                photoItemTitleS = itemDataTitleS;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Height is the placeholder dimension plus (screen width - 3 * side padding) / 2; for
            // example, a 1080 px width, 16 px padding and a 120 px placeholder give 120 + (1080 -
            // 48) / 2 = 636.
            ViewUtils.setViewHeight(this.container, photoRowDataTopPlaceholderHeightI1);
            ImageBindings.loadImage(this.photoView, albumUrlS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, photoItemTitleS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, photoCountS);
        }
        // Only invalidateAll sets bit 0x2, so the listener is attached on a full refresh and not
        // on each item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackParamView) {
        // localize variables for thread safety
        // item
        PhotoAlbumDelegate2 item = this.item;

        // A tap with no item, no data or no listener does nothing. sourceId is not checked because
        // this binding creates only one click listener.
        if (item != null) {
            // read item.data
            TitleImageItem itemData = item.data;
            if (itemData != null) {
                PhotoAlbumDelegate2.AlbumClickListener listener = item.getListener();
                if (listener != null) {
                    // Same cast as in executeBindings: the data must be a PhotoAlbumRowData.
                    listener.onAlbumClick((PhotoAlbumRowData) itemData);
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; the 0x3 mask in
            // executeBindings still re-reads the item because 0x2 is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
