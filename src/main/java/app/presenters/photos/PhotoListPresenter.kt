/*
 * Drives the photo album list. It loads albums through PhotoRepository, switches the overlay
 * between its states and turns the result into list items. Construction registers the presenter as
 * the repository's target and starts a fetch. The repository calls onComplete before the request,
 * and the callback then calls either onError or onClick2. onClick2 rebuilds the whole item list. A
 * tile tap comes back through onAlbumClick, which finds the matching album and asks
 * AlbumOpenListener to open it.
 */
package app.presenters.photos

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.listeners.click.ClickListener
import app.grid.GridSpacingDecoration
import app.list.item.GenericItemAdapter
import app.list.item.Typed
import app.ui.action.ActionData2
import f.b.b.b.recycler.NitroRecyclerViewModel
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.zomato.library.mediakit.R
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class PhotoListPresenter(var repository: PhotoRepository, var albumOpenListener: AlbumOpenListener?) : NitroRecyclerViewModel<PhotoAlbumDelegate>(), ActionData2.ActionCallback, PhotoAlbumDelegate.PhotoAdapterInteraction {
    /**
     * target must be set before fetchAlbums; otherwise the null checks in the repository and the
     * callback would drop the onComplete and result calls for this fetch.
     */
    init {
        repository.target = this
        repository.fetchAlbums()
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Album tiles take one column, headers and texts the whole row
            override fun getSpanSize(position: Int): Int {
                // With no adapter, every position spans the full row. Example: a header, a count
                // text and three tiles give four rows: the header, the text, two tiles, then one
                // tile.
                val photoAlbumDelegate = createAdapter() ?: return 2
                var span = 2
                if ((photoAlbumDelegate.items[position] as Typed).type == 3) {
                    span = 1
                }
                return span
            }
        }
        return gridLayoutManager
    }

    override fun buildAdapter(): PhotoAlbumDelegate {
        return PhotoAlbumDelegate(this)
    }

    override fun attachTo(recyclerView: RecyclerView) {
        super.attachTo(recyclerView)
        recyclerView.addItemDecoration(GridSpacingDecoration())
    }

    override fun onCancel() {
        // The album fetch has no cancel step, so there is nothing to undo.
    }

    override fun onComplete() {
        // Overlay type 2 is set before each fetch, because fetchAlbums calls onComplete ahead of
        // the request.
        overlayData.overlayType = 2
        setOverlayData(overlayData)
    }

    override fun onError(message: String) {
        overlayData.overlayType = 1
        // The retry listener restarts the fetch, which passes again through onComplete and then
        // the callback.
        overlayData.ncvRefreshClickListener = ClickListener {
            repository.fetchAlbums()
        }
        setOverlayData(overlayData)
    }

    override fun onClick2() {
        overlayData.overlayType = 0
        setOverlayData(overlayData)
        val photoAlbumDelegate = createAdapter()
        val data = ArrayList<Typed>(1)
        val photoAlbums = repository.albums
        val restaurantCompact = repository.restaurant
        // A missing name or locality falls back to an empty string instead of failing.
        val pageHeaderItem = PageHeaderItem(restaurantCompact?.name ?: "", restaurantCompact?.localityVerbose
                ?: "")
        pageHeaderItem.type = 1
        data.add(pageHeaderItem)
        // An empty album list skips the count text and the tiles, leaving only the header.
        if (!CollectionUtils.isNullOrEmpty(photoAlbums)) {
            // Example: one album gives single_album, while three give num_of_albums with 3.
            val albumCount = if ((photoAlbums?.size ?: 0) == 1) {
                ResourceHelper.getString(R.string.single_album)
            } else {
                ResourceHelper.getStringWithArg(R.string.num_of_albums, photoAlbums?.size ?: 0)
            }
            val albumTitle = NitroTextViewRvData()
            albumTitle.text = albumCount
            albumTitle.nitroTextViewType = 2
            albumTitle.textViewColor = 0
            albumTitle.type = 2
            data.add(albumTitle)
            for (photoAlbum in photoAlbums!!) {
                // The cover is the url of the first photoList entry when photos is non-empty;
                // otherwise it is an empty string.
                val imageUrl: String = if (CollectionUtils.isNullOrEmpty(photoAlbum?.photos)) {
                    ""
                } else {
                    val zPhotoDetailsCon = photoAlbum?.photoList?.get(0)
                    if (zPhotoDetailsCon != null) zPhotoDetailsCon.url else ""
                }

                // A null count is treated as 0 here and gets the plural string; only a count of
                // exactly 1 gets the singular one.
                val photoCount = if ((photoAlbum?.totalPhotoCount ?: 0) == 1) {
                    ResourceHelper.getStringWithArgs(R.string.single_photo_all_caps, photoAlbum?.totalPhotoCount)
                } else {
                    ResourceHelper.getStringWithArgs(R.string.num_of_photos_all_caps, photoAlbum?.totalPhotoCount)
                }

                val photoAlbumRowData = PhotoAlbumRowData(photoAlbum?.categoryId, photoAlbum?.name, photoCount, imageUrl, 3)
                data.add(photoAlbumRowData)
            }
        }
        // The whole list is replaced on each result, so a retry does not duplicate rows.
        photoAlbumDelegate.replaceItems(data)
    }

    override fun onAlbumClick(data: PhotoAlbumRowData) {
        // Clicks are ignored until both the albums and the restaurant are present. Every album
        // with a matching, non-null category id is passed to albumOpenListener.
        val photoAlbumList = repository.albums ?: return
        val restaurantCompact = repository.restaurant ?: return
        for (photoAlbum in photoAlbumList) {
            if (photoAlbum != null && data.categoryId != null && data.categoryId == photoAlbum.categoryId) {
                albumOpenListener?.openAlbum(repository.restaurant!!, photoAlbum)
            }
        }
    }

    interface AlbumOpenListener {
        fun openAlbum(restaurantCompact: RestaurantCompact, photoAlbum: PhotoAlbum)
    }
}
