/*
 * Lists albums so the user can pick one. The constructor wires the adapter's listener, takes the
 * shared album controller, switches it to single selection, observes it and asks it to load. Each
 * update carrying 1 or 2 rebuilds the album rows from the controller's albumsByKey map. onDestroy
 * turns multi-selection back on and unregisters, in that order.
 */
package app.mediapicker.select;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.gallery.adapter.AlbumAdapter;
import app.media.album.AlbumController;
import app.media.album.AlbumItem;
import app.media.album.MediaHeaderItem;

import com.zomato.library.mediakit.photos.photos.view.SelectAlbumActivity;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class SelectAlbumViewModel extends RecyclerViewViewModel implements Observer {

    public AlbumAdapter adapter;
    public SelectAlbumActivity.AlbumSelectionListener host;
    public AlbumController photoSelection;

    public SelectAlbumViewModel(Context context, SelectAlbumActivity.AlbumSelectionListener host) {
        this.host = host;
        adapter = new AlbumAdapter();
        adapter.listener = new AlbumAdapterListener(this);
        // No photo-library listener is passed, unlike the preview model, which passes itself.
        photoSelection = AlbumController.getInstance(context, null);
        photoSelection.addObserver(this);
        photoSelection.setMultiSelect(false);
        // The albums were loaded before this observer registered: ask again (notification 1).
        photoSelection.loadPhotos(false);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        return null;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        host = null;
        // The photo picker that shares the controller picks several photos again.
        photoSelection.setMultiSelect(true);
        photoSelection.deleteObserver(this);
        adapter.listener = null;
    }

    @Override
    public void update(Observable observable, Object item) {
        // Any other value, and any argument that is not an Integer, leaves the rows as they are.
        if (item != null && item instanceof Integer) {
            int value = (Integer) item;
            if (value == 1 || value == 2) {
                // Rebuild the album rows from the controller's albums
                int size = photoSelection.albumsByKey.size();
                // Rows follow the map's iteration order, one header item per album.
                ArrayList<MediaHeaderItem> list = new ArrayList<>(size);
                for (AlbumItem album : photoSelection.albumsByKey.values()) {
                    list.add(new MediaHeaderItem(album));
                }
                // The list is replaced whole, so a repeated notification gives the same rows, not
                // duplicates.
                adapter.replaceItems(list);
            }
        }
    }
}
