/*
 * Binds one selected photo in a media preview list. The image, its height and its caption text
 * come from the model's photo; the caption watcher and the caption field's visibility come from
 * the model. Dirty bits are 0x1 for the photo, 0x2 for the model and 0x4 for the full refresh from
 * invalidateAll; setters and change callbacks OR bits in, and executeBindings consumes a snapshot.
 * The photo is observed as local field 0 and the model as field 1. Taps go through
 * _internalCallbackOnClick: the edit view opens the photo editor, and the delete icon asks for
 * confirmation before removal.
 */
package app.photo.binding;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.listeners.IndexedClickListener;
import app.media.gallery.adapter.SelectedMediaAdapter;
import app.media.gallery.adapter.SelectionCallbackImpl;
import app.gallery.data.PhotoRemoveListener;
import app.mediapicker.select.MediaPreviewAdapterListener;
import app.mediapicker.select.PhotoCaptionViewModel;
import dialog.listeners.ZCustomDialog;
import com.zomato.library.garsario.R;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.ZBaseTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

public class PhotoItemBinding extends EditTextBindingBase implements IndexedClickListener.ClickCallback {

    @NonNull
    public final LinearLayout containerLayout;
    // callbacks
    @Nullable
    public final View.OnClickListener editClickListener;
    @Nullable
    public final View.OnClickListener deleteClickListener;
    // dirty flag
    public long dirtyFlags = -1;

    public PhotoItemBinding(@NonNull DataBindingComponent bindings, @NonNull View rootView) {
        // Five slots, all of them bound views; no extra ids are passed, so the last argument is
        // null.
        this(bindings, rootView, mapBindings(bindings, rootView, 5, null, null));
    }

    // the layout's views are mapped first so they can be handed to the superclass
    private PhotoItemBinding(DataBindingComponent bindings, View rootView, Object[] boundValues) {
        // Two observed local fields: the photo (0) and the model (1).
        super(bindings, rootView, 2,
                (ZEditTextFinal) boundValues[4], (ZBaseTextView) boundValues[3], (IconFont) boundValues[2],
                (ImageView) boundValues[1]);
        // These four views are held by the superclass, which receives them from slots 4 down to 1;
        // only their mapping tags are cleared here.
        this.inputField.setTag(null);
        this.textView.setTag(null);
        this.iconFont.setTag(null);
        this.imageView.setTag(null);
        this.containerLayout = (LinearLayout) boundValues[0];
        this.containerLayout.setTag(null);
        setRootTag(rootView);
        // listeners
        editClickListener = new IndexedClickListener(this, 2);
        // The ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on: 2 for
        // edit and 1 for delete.
        deleteClickListener = new IndexedClickListener(this, 1);
        // Queues the first full pass.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable PhotoCaptionViewModel model) {
        // The model becomes local field 1. Its photo is registered separately in executeBindings,
        // because the photo object can change while the model stays the same.
        updateRegistration(1, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Uses the same id 825 that setVariable accepts.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (825 == variableId) {
            setModel((PhotoCaptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the photo and field 1 is the model, matching the updateRegistration
                // calls.
                return onPhotoChanged(fieldId);
            case 1:
                return onItemChanged(fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(int fieldId) {
        switch (fieldId) {
            // the whole model changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Like onItemChanged, only a whole-object change (fieldId 0) counts; it sets the photo bit
     * 0x1.
     */
    public final boolean onPhotoChanged(int fieldId) {
        switch (fieldId) {
            // the whole photo changed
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
            // Snapshot and clear under the lock; bits added during this pass survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextWatcher androidTextB0 = null;
        int androidHeightI1 = 0;
        String modelPhotoCaptionS = null;
        int textViewVISIBLEBooleanTrueViewGONEViewVISIBLE = 0;
        PhotoCaptionViewModel model = this.model;
        java.lang.String modelPhotoImageUriS = null;
        Photo modelPhoto = null;

        boolean modelCaptionEnabled = false;
        // 0x7 covers photo, model and full refresh. The inner 0x6 block is skipped when only the
        // photo changed, so the watcher and visibility keep their current values.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model the watcher stays null and captionEnabled stays false, so the
                // caption field is hidden.
                if (model != null) {
                    // read model.captionWatcher
                    androidTextB0 = model.captionWatcher;
                    // read model.captionEnabled
                    modelCaptionEnabled = model.captionEnabled;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (modelCaptionEnabled) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // the caption field is shown only while captions are enabled
                textViewVISIBLEBooleanTrueViewGONEViewVISIBLE = ((modelCaptionEnabled) ? (0) : (View.GONE));
            }

            if (model != null) {
                // read model.photo
                modelPhoto = model.photo;
            }
            // Renews the photo watch on each pass, so replacing model.photo moves observation to
            // the new object; a null photo removes the watch.
            updateRegistration(0, modelPhoto);


            // With no photo, the caption and URI are null and the height is 0.
            if (modelPhoto != null) {
                // read model.photo.height
                androidHeightI1 = modelPhoto.getHeight();
                // read model.photo.caption
                modelPhotoCaptionS = modelPhoto.getCaption();
                // read model.photo.imageUri
                modelPhotoImageUriS = modelPhoto.getImageUri();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under 0x7, not only the photo bit, so a model change also rewrites the caption
            // text from the photo.
            this.inputField.setText(modelPhotoCaptionS);
            ZImageLoader.loadImageSimple(this.imageView, modelPhotoImageUriS);
            ViewUtils.setViewHeight(this.imageView, androidHeightI1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.inputField.setTextWatcher(androidTextB0);
            this.inputField.setVisibility(textViewVISIBLEBooleanTrueViewGONEViewVISIBLE);
        }
        // Only the full refresh attaches the two click listeners; later passes leave them in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(this.editClickListener);
            this.iconFont.setOnClickListener(this.deleteClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackParamView) {
        // localize variables for thread safety
        // model
        PhotoCaptionViewModel model = this.model;

        // sourceId tells which listener fired: 2 from the text view and 1 from the icon.
        switch (sourceId) {
            case 2: {
                if (model != null) {
                    // model.captionEditor
                    SelectedMediaAdapter.SelectionCallback modelCaptionEditor = model.captionEditor;
                    // Reaches the activity through a chain of casts: the editor must be a
                    // SelectionCallbackImpl, its adapter listener a MediaPreviewAdapterListener
                    // and the view model host a PhotosSelectionHandler; otherwise
                    // ClassCastException is thrown.
                    if (modelCaptionEditor != null) {
                        // model.photo.imageUri
                        java.lang.String modelPhotoImageUriS = model.photo.getImageUri();


                        SelectedMediaAdapter.SelectedMediaListener listener = ((SelectionCallbackImpl) modelCaptionEditor).adapter.listener;
                        if (listener != null) {
                            MediaPreviewActivity.PhotosSelectionHandler photosSelectionHandler = (MediaPreviewActivity.PhotosSelectionHandler) ((MediaPreviewAdapterListener) listener).viewModel.host;
                            MediaPreviewActivity activity = photosSelectionHandler.activity;

                            // The editor receives the image URI under the key original_path and is
                            // started for a result with request code 1.
                            Intent intent = new Intent(activity, EditPhotoActivity.class);
                            intent.putExtra("original_path", modelPhotoImageUriS);
                            activity.startActivityForResult(intent, 1);
                        }
                    }
                }
                break;
            }
            case 1: {
                // The photo is marked unselected at once, before the dialog appears and whatever
                // the user answers.
                if (model != null) {
                    // model.photo.selected = false
                    model.photo.setSelected(false);
                    // model.captionEditor
                    SelectedMediaAdapter.SelectionCallback modelCaptionEditor = model.captionEditor;
                    if (modelCaptionEditor != null) {
                        // model.photo.imageUri
                        java.lang.String modelPhotoImageUriS = model.photo.getImageUri();


                        SelectionCallbackImpl selectionCallback = ((SelectionCallbackImpl) modelCaptionEditor);
                        SelectedMediaAdapter.SelectedMediaListener listener = selectionCallback.adapter.listener;
                        if (listener != null) {
                            // Read at tap time, so it reflects the row's current place in the
                            // list; RecyclerView returns NO_POSITION (-1) while the holder is not
                            // bound to a position.
                            int holderAdapterPositionInt = selectionCallback.holder.getAdapterPosition();

                            MediaPreviewActivity.PhotosSelectionHandler photosSelectionHandler = (MediaPreviewActivity.PhotosSelectionHandler) ((MediaPreviewAdapterListener) listener).viewModel.host;
                            MediaPreviewActivity activity = photosSelectionHandler.activity;

                            // ask for confirmation before the photo is removed
                            ZCustomDialog.Builder dialog_builder = new ZCustomDialog.Builder(activity);
                            dialog_builder.titleText = activity.getString(R.string.delete_photo_title);
                            dialog_builder.messageText = activity.getString(R.string.delete_photo_message);
                            dialog_builder.setPositiveButton(R.string.yes);
                            dialog_builder.setNegativeButton(R.string.no);
                            // The listener gets the handler, position and URI captured now; they
                            // are not re-read when the user answers.
                            dialog_builder.listener = new PhotoRemoveListener(photosSelectionHandler, holderAdapterPositionInt, modelPhotoImageUriS);
                            dialog_builder.show();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4. The 0x7 and 0x6 masks in executeBindings still
            // re-read photo and model, because 0x4 falls inside both.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
