/*
 * Drives the photo picker grid: it builds a three-column GridAdapter, restores an AlbumController
 * from the arguments bundle and observes it, rebuilding the grid items when the controller reports
 * changes. Taps on photos come back through MediaSelectListener into onPhotoClicked, which updates
 * the selection count and the hasSelection flag that bound views read. startObserving starts the
 * photo load and registers for MediaStore image changes, and onDestroy detaches the view model
 * from the controller and the adapter. submitSelection either finishes the hosting activity with
 * the selected photos as its result, for some sources, or returns false to leave the next step to
 * the caller.
 */
package app.mediapicker.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.gallery.adapter.GridAdapter;
import app.scroll.ImageLoadingScrollListener;
import app.utils.ResourceHelper;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;
import com.zomato.ui.android.utils.ViewUtils;

import app.media.album.AlbumController;
import app.core.click.listener.ClickListener;
import app.permission.PermissionChecker;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class MediaSelectViewModel extends RecyclerViewViewModel implements Observer {
    /**
     * Shared controller from getInstance; it holds the photos and the selection, and this view
     * model observes it.
     */
    public AlbumController mediaLoader;
    /**
     * Must not be null: the constructor and getSource read it directly.
     */
    public Bundle arguments;
    public GridAdapter adapter;

    public Context context;
    /**
     * Set to null in onDestroy; submitSelection casts it, so it must be a
     * SelectMediaActivityCallback whenever a source finishes the activity.
     */
    public SelectMediaActivity.MediaCallback host;
    public SelectMediaActivity.PreviewNavigator previewNavigator;

    public String title;
    public String actionLabel;
    public boolean loading;
    public boolean hasSelection;
    /** Whether the grid is in selection mode; a tap on the grid then only leaves it. */
    public boolean selecting;

    public final boolean showPreview;
    public int columnWidth;
    public int scrollOffset;
    /**
     * Only refreshed in onPhotoClicked; update() recomputes hasSelection from this cached value.
     */
    public int selectedCount;

    public View.OnTouchListener touchListener;
    /** Asks for the storage permission (the empty state's button). */
    public ClickListener clickListener;


    public MediaSelectViewModel(Context context, final SelectMediaActivity.MediaCallback callback, Bundle arguments) {
        this.host = callback;
        this.arguments = arguments;
        this.context = context;
        // Four side paddings are taken from the device width and the rest is split across three
        // columns, e.g. 1080 px wide with a 24 px padding gives (1080 - 96) / 3 = 328 px.
        columnWidth = (ViewUtils.getDeviceWidth() - ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 4) / 3;
        // The arguments of notifyPropertyChanged are generated data-binding property ids.
        notifyPropertyChanged(100);
        adapter = new GridAdapter();
        // Each cell gets the column width as its height.
        adapter.itemHeight = columnWidth;
        // The listener holds a reference to this view model until onDestroy clears it.
        adapter.listener = new MediaSelectListener(this);
        
        mediaLoader = AlbumController.getInstance(context, null);
        mediaLoader.restoreState(arguments);
        // From here on the controller's notifications reach update().
        mediaLoader.addObserver(this);

        title = mediaLoader.getCurrentAlbumKey();
        notifyPropertyChanged(18);

        // A missing key counts as false; the flag picks the action label.
        showPreview = arguments.getBoolean("SHOW_PREVIEW", false);
        actionLabel = ResourceHelper.getString(showPreview ? R.string.done : R.string.selected_media_preview);
        notifyPropertyChanged(4);

        clickListener = new ClickListener(){
            @Override
            public void onClick(View clickedView) {
                // Works only when the callback is a SelectMediaActivityCallback; otherwise the
                // cast throws ClassCastException on click.
                PermissionChecker.requestStoragePermissionWithRationale(((SelectMediaActivity.SelectMediaActivityCallback)callback).activity, false, null);
            }
        };

        // Dims the touched view to 65% opacity while pressed or dragged and restores full opacity
        // on release or cancel.
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.setAlpha(0.65f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        v.setAlpha(1f);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        v.setAlpha(0.65f);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        v.setAlpha(1f);
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        };
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Three spans, matching the three-way split of the width in columnWidth.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        return ImageLoadingScrollListener.wrap(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is read after every scroll step and published so bound views can
                // follow the grid's position.
                scrollOffset = recyclerView.computeVerticalScrollOffset();
                notifyPropertyChanged(101);
            }
        });
    }

    public void startObserving() {
        mediaLoader.loadPhotos(false);
        // Registers the controller's own contentObserver for external image URIs, without
        // descendant URIs, so changes there reach the controller.
        mediaLoader.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mediaLoader.contentObserver);
    }

    @Override
    public void onDestroy() {
        // Drops the host and both links so later controller notifications or taps no longer reach
        // this view model or the activity.
        host = null;
        mediaLoader.deleteObserver(this);
        adapter.listener = null;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only Integer codes are handled; null already fails the instanceof test.
        if (data == null || !(data instanceof Integer)) {
            return;
        }

        switch ((int)data) {
            case 1:
                // Code 1 fills the grid only while it is still empty, so a populated grid is left
                // as it is; codes 2 and 4 always rebuild.
                if (adapter.getItemCount() == 0) {
                    adapter.updateItems(mediaLoader.buildGridItems());
                }
                break;

            case 2:
                adapter.updateItems(mediaLoader.buildGridItems());
                break;

            case 4:
                // Code 4 also refreshes the title from the current album key.
                title = mediaLoader.getCurrentAlbumKey();
                notifyPropertyChanged(18);
                adapter.updateItems(mediaLoader.buildGridItems());
                break;
        }

        // Runs for any Integer code, including ones not matched above.
        updateSelectionState();
    }

    public final SelectMediaSource getSource() {
        SelectMediaSource source = (SelectMediaSource) arguments.getSerializable("source");
        // A missing source defaults to PHOTO_UPLOAD.
        return source==null? SelectMediaSource.PHOTO_UPLOAD : source;
    }

    public final boolean isProfileOrChatSource() {
        return getSource() == SelectMediaSource.EDIT_PROFILE || getSource() == SelectMediaSource.CHAT;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(456);
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
        // notifyChange refreshes every bound property, not only the selecting flag.
        notifyChange();
    }

    /** A tapped photo is selected, or unselected when it was; the count and the action follow. */
    public void onPhotoClicked(Photo photo) {
        mediaLoader.toggleSelection(photo);
        selectedCount = mediaLoader.getSelectedCount();
        updateSelectionState();
    }

    public void updateSelectionState() {
        // Example: two selected photos give true; once both are tapped again the count is 0 and
        // this is false.
        hasSelection = selectedCount != 0;
        notifyPropertyChanged(480);
    }

    public boolean submitSelection(boolean proceed) {
        SelectMediaSource source = getSource();
        // Chat, unless proceed is set: the activity finishes with the images' URIs as its result.
        if (source == SelectMediaSource.CHAT && !proceed) {
            ArrayList<Photo> photos = mediaLoader.getSelectedPhotos();
            SelectMediaActivity.SelectMediaActivityCallback callback = (SelectMediaActivity.SelectMediaActivityCallback) host;
            Intent intent = new Intent();
            // Chat receives only the image uris of the selected photos.
            ArrayList<Object> imageUris = new ArrayList<>();
            for (Photo photo : photos) {
                imageUris.add(photo.getImageUri());
            }
            intent.putExtra("selected_media_photo_list", imageUris);
            // -1 is the value of Activity.RESULT_OK; finish hands the intent back to the starting
            // activity.
            callback.activity.setResult(-1, intent);
            callback.activity.finish();
            return true;
        } else if (source == SelectMediaSource.WRITE_REVIEW || (source == SelectMediaSource.EDIT_PROFILE && !proceed)) {
            ArrayList<Photo> photos = mediaLoader.getSelectedPhotos();
            SelectMediaActivity.SelectMediaActivityCallback callback = (SelectMediaActivity.SelectMediaActivityCallback) host;
            Intent intent = new Intent();
            intent.putExtra("selected_media_photo_list", photos);
            callback.activity.setResult(-1, intent);
            callback.activity.finish();
            return true;
        }

        // Any other combination, e.g. EDIT_PROFILE with proceed true or PHOTO_UPLOAD, leaves the
        // activity open and tells the caller to handle it.
        return false;
    }
}
