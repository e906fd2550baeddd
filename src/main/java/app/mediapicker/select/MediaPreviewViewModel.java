/*
 * Drives the preview list of selected photos. The constructor restores the shared album
 * controller's selection from the screen arguments and observes the controller. It measures photos
 * that have no size and loads the selection into an adapter. refresh reloads the same way, and
 * onDestroy unregisters and drops the host and the adapter listener. The source argument, which is
 * PHOTO_UPLOAD when absent, decides whether rows are selectable and, together with res_id, which
 * action label shows. Errors reach the screen through the overlay LiveData.
 */
package app.mediapicker.select;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.ResourceHelper;
import app.gallery.selection.MediaStoreUtils;
import app.media.gallery.adapter.SelectedMediaAdapter;
import app.media.album.AlbumController;
import app.ui.EmptyStateIcons;
import app.snippet.style.SnippetStyle;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.R;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;
import com.zomato.ui.android.overlay.NitroOverlayData;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class MediaPreviewViewModel extends RecyclerViewViewModel implements Observer, AlbumController.PhotoLibraryListener {

    public Context context;
    public SelectedMediaAdapter adapter;
    public String actionLabel;
    public Bundle arguments;
    public AlbumController photoSelection;
    public MutableLiveData<NitroOverlayData> overlayData = new MutableLiveData<>();
    public MediaPreviewActivity.PhotosSelectionListener host;
    /**
     * Adapter position to scroll to: the scroll_index argument plus one, or 0 when the argument is
     * absent.
     */
    public int scrollPosition;

    public MediaPreviewViewModel(Context context, MediaPreviewActivity.PhotosSelectionListener host, Bundle arguments) {
        this.context = context;
        this.host = host;
        this.arguments = arguments;
        photoSelection = AlbumController.getInstance(context, this);
        // Restoring comes first, so the label, the size loop and the adapter below all read the
        // selection held in the arguments.
        photoSelection.restoreState(arguments);
        photoSelection.addObserver(this);
        updateActionLabel();
        ArrayList<Photo> selectedPhotos = photoSelection.getSelectedPhotos();
        if (selectedPhotos != null) {
            int size = selectedPhotos.size();
            for (int i = 0; i < size; i++) {
                Photo photo = selectedPhotos.get(i);
                // A zero width or height means the size is not yet known; only those photos are
                // measured, synchronously, inside the constructor.
                if (photo.getHeight() == 0 || photo.getWidth() == 0) {
                    loadPhotoSize(photo);
                }
            }
        }
        adapter = new SelectedMediaAdapter();
        // Because getSource falls back to PHOTO_UPLOAD, a screen started without a source also
        // gets selectable rows.
        adapter.selectable = getSource() == SelectMediaSource.PHOTO_UPLOAD || getSource() == SelectMediaSource.EXTERNAL_PHOTO_SHARE;
        adapter.replaceItems(photoSelection.getSelectedPhotos());
        adapter.listener = new MediaPreviewAdapterListener(this);
        int scrollIndex = arguments.getInt("scroll_index", -1);
        // getInt returns -1 for a missing key, which leaves scrollPosition at 0; scroll_index 2
        // gives position 3.
        if (scrollIndex != -1 ) {
            scrollPosition = scrollIndex + 1;
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        return null;
    }

    public final SelectMediaSource getSource() {
        SelectMediaSource source = (SelectMediaSource) arguments.getSerializable("source");
        // Callers never see null: a missing source counts as PHOTO_UPLOAD.
        return source == null ? SelectMediaSource.PHOTO_UPLOAD : source;
    }

    /**
     * Publishes an error overlay with a try-again title through setValue, which LiveData allows
     * only on the main thread, and logs a RuntimeException to the crash logger.
     */
    public void showErrorOverlay() {
        NitroOverlayData nitroOverlayData = new NitroOverlayData();
        nitroOverlayData.setOverlayType(1);
        nitroOverlayData.setSizeType(1);
        SnippetStyle snippetStyle = new SnippetStyle();
        snippetStyle.setTitleRes(EmptyStateIcons.somethingWentWrongIcon);
        snippetStyle.setTitle(ResourceHelper.getString2(com.zomato.ui.android.R.string.error_try_again));
        nitroOverlayData.setNoContentViewData(snippetStyle);
        overlayData.setValue(nitroOverlayData);
        ZCrashLogger.logException(new RuntimeException("Still Media Util crash"));
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void update(Observable observable, Object i) {
    }

    @Override
    public void onDestroy() {
        host = null;
        photoSelection.deleteObserver(this);
        adapter.listener = null;
    }

    /**
     * An edited photo came back under a new path: its row in the list is redrawn. A photo that is
     * not (or no longer) in the list changes nothing.
     */
    public void onPhotoUpdated(Photo photo) {
        if (photo == null) {
            return;
        }
        int index = adapter.items.indexOf(photo);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Reloads the screen from the arguments (after a result merged into them, e.g. the restaurant
     * picked for an external share): the selection they hold, the action label and the list.
     */
    public void refresh() {
        photoSelection.restoreState(arguments);
        updateActionLabel();
        adapter.replaceItems(photoSelection.getSelectedList(getSource()));
    }

    /**
     * Picks the action label. A share from outside with no res_id asks to select a restaurant. An
     * upload, or an outside share that has a res_id, reads upload photo for up to one photo and
     * upload photos for more, so 3 photos with res_id 5 give upload photos. Every other source
     * reads done.
     */
    public void updateActionLabel() {
        SelectMediaSource source = getSource();
        if (source == SelectMediaSource.EXTERNAL_PHOTO_SHARE && arguments.getInt("res_id", -1) == -1) {
            actionLabel = ResourceHelper.getString2(R.string.select_restaurant);
        } else if (source == SelectMediaSource.PHOTO_UPLOAD || (source == SelectMediaSource.EXTERNAL_PHOTO_SHARE && arguments.getInt("res_id", -1) != -1)) {
            // Using <= 1 makes an empty selection read as singular as well.
            if (photoSelection.getSelectedCount() <= 1) {
                actionLabel = ResourceHelper.getString2(R.string.upload_photo);
            } else {
                actionLabel = ResourceHelper.getString2(R.string.upload_photos);
            }
        } else {
            actionLabel = ResourceHelper.getString2(R.string.done_lowercase);
        }
        notifyPropertyChanged(90);
    }

    /**
     * Asks the decoder only for bounds, then sets the photo to the screen width minus the side
     * padding on both sides, with the height scaled by the same ratio. For example, a 1080 px
     * screen with 32 px padding gives 1016 px, so a 2000×1500 image becomes 1016×762.
     */
    public final void loadPhotoSize(Photo photo) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;

        Uri uri = Uri.parse(photo.getImageUri());
        try {
            MediaStoreUtils.decodeBitmap(context, uri, o);

            float displaySize = ResourceHelper.getDisplayMetrics2().widthPixels - (2 * ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding));

            float ratio = displaySize / o.outWidth;

            photo.setWidth((int) (displaySize));
            photo.setHeight((int) (o.outHeight * ratio));
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
    }
}
