/*
 * Loads the device's external image store into an all-photos list and one list per bucket, tracks
 * which photos are selected, and builds the rows for an album grid and a selected-media preview.
 * One shared instance is handed out by getInstance and dropped when its last observer is removed.
 * Observers receive Integer load states through notifyStateChanged, and a change reported to the
 * content observer forces a reload. Selection lives both in the selectedPhotos map and in each
 * Photo's own flag, and loadPhotos reuses selected Photo objects so the two stay in step.
 * saveState and restoreState carry the album and the selected URIs across a Bundle.
 */
package app.media.album;

import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.R;
import com.zomato.library.garsario.photos.photos.model.MediaHeaderData;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.ui.android.overlay.NitroOverlayData;

import app.media.gallery.model.MediaItem;
import app.mediapicker.select.MediaPreviewViewModel;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import androidx.collection.SimpleArrayMap;

public class AlbumController extends Observable {
    /**
     * Computed once when the class loads, and used both as the display name and as the key of the
     * all-photos album in both maps.
     */
    public static final String allPhotosLabel = ResourceHelper.getString(R.string.all_photos);
    /**
     * The shared instance. deleteObserver sets it back to null, after which getInstance builds a
     * new one.
     */
    public static AlbumController instance;
    /**
     * Insertion order puts the all-photos entry first, then each bucket in the order its newest
     * image appears in the date-descending query.
     */
    public LinkedHashMap<String, AlbumItem> albumsByKey;
    public PhotoLibraryListener listener;
    public Context context;
    public ContentObserver contentObserver;
    /**
     * The same Photo object sits in the all-photos list and in its bucket's list, so a selection
     * flag set through one shows in both.
     */
    public SimpleArrayMap<String, ArrayList<Photo>> photosByAlbum;
    public String selectedAlbum = null;
    /**
     * Keyed by image URI string, with insertion order as selection order, which getSelectedPhotos
     * and the preview keep. Null until the first selection or restore.
     */
    public LinkedHashMap<String, Photo> selectedPhotos;
    /** Whether more than one photo may be selected at once; a single-choice picker turns it off. */
    public boolean multiSelect = true;

    public AlbumController(Context context, PhotoLibraryListener photoLibraryListener) {
        // Keeps the application context rather than the caller's, since the shared instance can
        // outlive the screen that created it.
        this.context = context.getApplicationContext();
        this.listener = photoLibraryListener;
        // A Handler built without a Looper binds to the current thread's looper, so the
        // constructor must run on a thread that has one; change callbacks arrive there.
        Handler handler = new Handler();
        this.contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                AlbumController.this.loadPhotos(true);
            }
        };
    }

    /**
     * Only the first call's context and listener are used; later arguments are ignored while an
     * instance exists.
     */
    public static AlbumController getInstance(Context context, PhotoLibraryListener photoLibraryListener) {
        if (instance == null) {
            instance = new AlbumController(context, photoLibraryListener);
        }
        return instance;
    }

    /**
     * Matches by numeric media id, not string equality, so differently formatted URIs for the same
     * image still select it. The library is loaded first when nothing has loaded it yet (a shared
     * image reaches the preview without the picker); an empty library throws and is caught below.
     */
    public void selectByUris(List<String> list) {
        Uri uri;
        int size = list.size();
        if (this.photosByAlbum == null) {
            loadPhotos(false);
        }
        if (this.selectedPhotos == null) {
            this.selectedPhotos = new LinkedHashMap<>(size);
        }
        for (int i = 0; i < size; i++) {
            try {
                uri = Uri.parse(list.get(i));
                List allPhotos = this.photosByAlbum.get(allPhotosLabel);
                if (allPhotos != null) {
                    for (int j = 0; j < allPhotos.size(); j++) {
                        // parseId reads the last path segment as a number, and a non-numeric
                        // segment throws, which the catch logs before going on to the next URI.
                        // Example: an input ending in /42 selects the library photo whose URI also
                        // ends in /42.
                        if (((Photo) allPhotos.get(j)).getImageUri() != null && uri != null && ContentUris.parseId(Uri.parse(((Photo) allPhotos.get(j)).getImageUri())) == ContentUris.parseId(uri)) {
                            Photo photo = (Photo) allPhotos.get(j);
                            photo.setSelected(true);
                            // The key is the library's own URI string, not the input string, so
                            // loadPhotos can find this Photo again by exact match.
                            this.selectedPhotos.put(photo.getImageUri(), photo);
                        }
                    }
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                continue;
            }
        }
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Selects a photo that isn't selected, else unselects it. With single choice, selecting a
     * photo first unselects the one selected before.
     */
    public void toggleSelection(Photo photo) {
        if (this.selectedPhotos == null) {
            this.selectedPhotos = new LinkedHashMap<>();
        }
        if (photo.isSelected()) {
            photo.setSelected(false);
            this.selectedPhotos.remove(photo.getImageUri());
            return;
        }
        if (!multiSelect) {
            // Clearing before adding keeps at most one photo selected in single-choice mode.
            clearSelection();
        }
        photo.setSelected(true);
        this.selectedPhotos.put(photo.getImageUri(), photo);
    }

    public void clearSelection() {
        LinkedHashMap<String, Photo> selected = this.selectedPhotos;
        if (selected == null || selected.size() == 0) {
            return;
        }
        for (Map.Entry<String, Photo> entry : this.selectedPhotos.entrySet()) {
            // Resetting each flag, not just emptying the map, makes the Photo objects still held
            // by the album lists show as unselected.
            entry.getValue().setSelected(false);
        }
        this.selectedPhotos.clear();
    }

    public void loadPhotos(boolean forceReload) {
        int state;
        // Observers always get 0 first, even when cached data is kept.
        notifyStateChanged(0);
        // Queries only when forced or when either map is missing or empty; otherwise the cached
        // lists stay and state 1 is sent at the end.
        if (forceReload || (this.photosByAlbum == null || this.photosByAlbum.size() == 0) || (this.albumsByKey == null || this.albumsByKey.size() == 0)) {
            String[] projection = {"_id", "bucket_display_name"};
            // Asks for just the id and bucket name, newest first, and the query runs on the
            // calling thread.
            Cursor cursor = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
            // With no rows, the existing maps are left untouched, the cursor is closed and
            // observers get 3.
            if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                notifyStateChanged(3);
                return;
            }
            if (this.photosByAlbum == null) {
                this.photosByAlbum = new SimpleArrayMap<>();
            } else {
                this.photosByAlbum.clear();
            }
            if (this.albumsByKey == null) {
                this.albumsByKey = new LinkedHashMap<>();
            } else {
                this.albumsByKey.clear();
            }
            do {
                long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String bucketName = cursor.getString(cursor.getColumnIndex(projection[1]));
                String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                // Created on the first row, so its cover is the newest image; its count is the
                // cursor's row total, set once rather than counted.
                if (!this.albumsByKey.containsKey(allPhotosLabel)) {
                    this.albumsByKey.put(allPhotosLabel, new AlbumItem(allPhotosLabel, uri, cursor.getCount()));
                    this.photosByAlbum.put(allPhotosLabel, new ArrayList<>(cursor.getCount()));
                }
                // A bucket's entry is made on its first, hence newest, row, which becomes its
                // cover, and its count starts at 0 and rises per row below. Example: rows A, B, A
                // give all photos 3, A 2 and B 1, ordered all photos, A, B.
                if (!this.albumsByKey.containsKey(bucketName)) {
                    this.albumsByKey.put(bucketName, new AlbumItem(bucketName, uri));
                    this.photosByAlbum.put(bucketName, new ArrayList<>());
                }
                Photo photo = null;
                // Reuses the selected Photo whose key equals this URI exactly, so its flag
                // survives the reload and the map and the lists share one object. The whole
                // selection is scanned for every row.
                if (this.selectedPhotos != null) {
                    for (Map.Entry<String, Photo> entry : this.selectedPhotos.entrySet()) {
                        String key = entry.getKey();
                        Photo value = entry.getValue();
                        if (key.equals(uri)) {
                            photo = value;
                        }
                    }
                }
                if (photo == null) {
                    photo = new Photo(uri);
                }
                this.photosByAlbum.get(allPhotosLabel).add(photo);
                this.albumsByKey.get(bucketName).count++;
                this.photosByAlbum.get(bucketName).add(photo);
                cursor.moveToNext();
            } while (!cursor.isAfterLast());
            cursor.close();
            if (forceReload) {
                state = 2;
            } else {
                state = 1;
            }
            notifyStateChanged(state);
            return;
        }
        notifyStateChanged(1);
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Once nobody observes, it stops listening for changes and drops the shared instance, so
        // the next getInstance starts with no loaded photos or selection.
        if (countObservers() == 0) {
            this.context.getContentResolver().unregisterContentObserver(this.contentObserver);
            instance = null;
        }
    }

    public ArrayList<AlbumRow> buildGridItems() {
        ArrayList<AlbumRow> arrayList = new ArrayList<>();
        arrayList.add(0, new AlbumRow() {
            @Override
            public int getType() {
                return 0;
            }
        });
        // Throws if no photos are loaded or the current album key has no list, so loadPhotos must
        // have succeeded first.
        List<Photo> list = this.photosByAlbum.get(getCurrentAlbumKey());
        arrayList.addAll(list);
        // Fill up the last row of three, then add one more full row of filler items
        int size = arrayList.size() % 3;
        // Example: the first row plus 7 photos makes 8 items, and 8 % 3 is 2, so 1 filler
        // completes the row and 3 more follow, giving 12. A remainder of 0 becomes 3 so no
        // completing filler is added.
        if (size == 0) {
            size = 3;
        }
        for (int i = 0; i < 3 - size; i++) {
            arrayList.add(new LoadingItem(this));
        }
        for (int j = 0; j < 3; j++) {
            arrayList.add(new LoadingItem(this));
        }
        return arrayList;
    }

    public String getSubtitle(SelectMediaSource selectMediaSource) {
        boolean uploading;
        // Exactly one selected photo picks a singular string; none or several pick the plural.
        if (getSelectedCount() == 1) {
            // Photo upload, external share and profile edit use the uploading wording, and every
            // other source, null included, uses posting.
            if (selectMediaSource != SelectMediaSource.PHOTO_UPLOAD && selectMediaSource != SelectMediaSource.EXTERNAL_PHOTO_SHARE && selectMediaSource != SelectMediaSource.EDIT_PROFILE) {
                uploading = false;
            } else {
                uploading = true;
            }
            if (uploading) {
                return ResourceHelper.getString(R.string.selected_media_preview_subtitle_uploading_singular);
            }
            return ResourceHelper.getString(R.string.selected_media_preview_subtitle_posting_singular);
        } else if (selectMediaSource == SelectMediaSource.PHOTO_UPLOAD || selectMediaSource == SelectMediaSource.EXTERNAL_PHOTO_SHARE || selectMediaSource == SelectMediaSource.EDIT_PROFILE) {
            return ResourceHelper.getString(R.string.selected_media_preview_subtitle_uploading_plural);
        } else {
            return ResourceHelper.getString(R.string.selected_media_preview_subtitle_posting_plural);
        }
    }

    public String getCurrentAlbumKey() {
        if (this.selectedAlbum == null) {
            return allPhotosLabel;
        }
        return this.selectedAlbum;
    }

    public ArrayList<Photo> getSelectedPhotos() {
        // Returns a copy in selection order, or null, not an empty list, when no selection map
        // exists yet.
        if (this.selectedPhotos != null) {
            return new ArrayList<>(this.selectedPhotos.values());
        }
        return null;
    }

    /**
     * The rows of the selected-media preview: a header (type 4) with the title and the source's
     * subtitle, the selected photos (type 1) in selection order, then the bottom spacer (type 3).
     */
    public ArrayList<MediaItem> getSelectedList(SelectMediaSource selectMediaSource) {
        ArrayList<MediaItem> items = new ArrayList<>();
        MediaHeaderData header = new MediaHeaderData();
        header.setPageTitle(ResourceHelper.getString(R.string.selected_media_preview));
        header.setPageSubtitle(getSubtitle(selectMediaSource));
        items.add(header);
        ArrayList<Photo> photos = getSelectedPhotos();
        if (photos != null) {
            items.addAll(photos);
        }
        items.add(new MediaItem() {
            @Override
            public int getType() {
                return 3;
            }
        });
        return items;
    }

    public int getSelectedCount() {
        if (this.selectedPhotos == null) {
            return 0;
        }
        return this.selectedPhotos.size();
    }

    // Notifies observers of the given load state
    public final void notifyStateChanged(int state) {
        // Observable.notifyObservers does nothing unless the changed flag is set, so setChanged
        // must come first; notifying clears the flag again.
        setChanged();
        notifyObservers(Integer.valueOf(state));
    }

    public void restoreState(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Values already in memory win over the bundle, and each part is restored only while still
        // unset.
        if (this.selectedAlbum == null) {
            this.selectedAlbum = bundle.getString("selected_album");
        }
        if (this.selectedPhotos == null) {
            // Saved URIs go through selectByUris, which may load the library and always creates
            // the selection map, so the shared-image branch below is then skipped.
            ArrayList<String> stringArrayList = bundle.getStringArrayList("selected_media_string_list");
            if (stringArrayList != null) {
                selectByUris(stringArrayList);
            }
            List<Photo> list = (ArrayList) bundle.getSerializable("selected_media_photo_list");
            if (!CollectionUtils.isNullOrEmpty(list)) {
                int size = list.size();
                if (this.selectedPhotos == null) {
                    this.selectedPhotos = new LinkedHashMap<>(size);
                }
                for (int i = 0; i < size; i++) {
                    Photo photo = list.get(i);
                    this.selectedPhotos.put(photo.getImageUri(), photo);
                }
            }
        }
        // Shared images are handled only when nothing was restored. The listener is cast to
        // MediaPreviewViewModel, so a listener of any other type fails here.
        if (this.selectedPhotos == null && bundle.containsKey("android.intent.extra.STREAM")) {
            if (this.listener != null) {
                MediaPreviewViewModel viewModel = (MediaPreviewViewModel) this.listener;
                NitroOverlayData data = new NitroOverlayData();
                // An overlay of type 2 with progress bar type 1 is shown while the library loads
                // and the shared images are matched.
                data.setOverlayType(2);
                data.setProgressBarType(1);
                viewModel.overlayData.setValue(data);
            }
            // getBoolean defaults to false, so a bundle without the flag is read as a single
            // image.
            if (!bundle.getBoolean("EXTRA_MULTIPLE_PHOTOS")) {
                // A null or empty URI selects nothing and shows the error overlay only when there
                // is a listener.
                Uri uri = (Uri) bundle.getParcelable("android.intent.extra.STREAM");
                if (uri != null) {
                    String uriString = uri.toString();
                    if (!TextUtils.isEmpty(uriString)) {
                        // The overlay becomes type 0 after matching, whether or not the image was
                        // found in the library.
                        selectByUris(Collections.singletonList(uriString));
                        if (this.listener != null) {
                            MediaPreviewViewModel viewModel = (MediaPreviewViewModel) this.listener;
                            NitroOverlayData data = new NitroOverlayData();
                            data.setOverlayType(0);
                            viewModel.overlayData.setValue(data);
                        }
                    } else if (this.listener != null) {
                        ((MediaPreviewViewModel) this.listener).showErrorOverlay();
                        return;
                    } else {
                        return;
                    }
                } else if (this.listener != null) {
                    ((MediaPreviewViewModel) this.listener).showErrorOverlay();
                }
                return;
            }
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("android.intent.extra.STREAM");
            if (!CollectionUtils.isNullOrEmpty(parcelableArrayList)) {
                int streamCount = parcelableArrayList.size();
                ArrayList<String> uriStrings = new ArrayList<>(streamCount);
                // Keeps at most the first 10 shared URIs. Empty strings are skipped but still use
                // up one of the 10 slots.
                for (int i = 0; i < streamCount && i < 10; i++) {
                    String uriString = ((Uri) parcelableArrayList.get(i)).toString();
                    if (!TextUtils.isEmpty(uriString)) {
                        uriStrings.add(uriString);
                    }
                }
                if (this.listener != null) {
                    // With no listener, an empty list still reaches selectByUris, which loads the
                    // library and creates an empty selection.
                    if (uriStrings.isEmpty()) {
                        ((MediaPreviewViewModel) this.listener).showErrorOverlay();
                        return;
                    }
                    MediaPreviewViewModel viewModel = (MediaPreviewViewModel) this.listener;
                    NitroOverlayData data = new NitroOverlayData();
                    data.setOverlayType(0);
                    viewModel.overlayData.setValue(data);
                }
                selectByUris(uriStrings);
            }
        }
    }

    public void saveState(Bundle bundle) {
        // The album is written even when null. The selection is saved only as URI keys, so a
        // restore matches them again by media id.
        bundle.putString("selected_album", this.selectedAlbum);
        if (this.selectedPhotos != null) {
            bundle.putStringArrayList("selected_media_string_list", new ArrayList<>(this.selectedPhotos.keySet()));
        }
    }

    public interface PhotoLibraryListener {
    }
}
