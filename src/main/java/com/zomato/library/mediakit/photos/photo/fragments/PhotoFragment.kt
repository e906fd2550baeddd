/*
 * Reads an album and its restaurant from the arguments in onCreate, then builds a three-column
 * grid in onCreateView from the album's photos, with null entries dropped. A tap on a cell calls
 * openPhoto with the whole list and the tapped position. openPhoto packs a Bundle for the viewer
 * and hands it to the ReviewRouter that ProviderRegistry supplies. For the photo type
 * "photo_type_galvotro" the photo objects go in the bundle, marked prefetched and with the footer
 * hidden; for any other type only their ids go. When the provider is not a ReviewRouter, a tap
 * does nothing.
 */
package com.zomato.library.mediakit.photos.photo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ReviewRouter
import app.di.ProviderRegistry
import app.restaurant.photos.grid.ImageViewHolder
import app.ui.image.ImageBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * One album of a restaurant's photos as a grid, one tab of the photos page (or the merchant photos
 * page). The album and the restaurant come in the arguments ("photo_fragment_data", "res_id",
 * "res_name", "total_photo_count", "photo_type"); a tapped photo opens in the photo viewer with the
 * album's photo ids.
 */
class PhotoFragment : Fragment() {

    /**
     * Null when the argument is missing or is not a PhotoAlbum; the grid is then empty.
     */
    private var album: PhotoAlbum? = null
    /**
     * getInt returns 0 for a missing key, so resId and totalCount default to 0.
     */
    private var resId: Int = 0
    private var resName: String? = null
    private var totalCount: Int = 0
    /**
     * as? String leaves this null when the value is absent or of another type, and openPhoto then
     * takes the id branch.
     */
    private var photoType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its default.
        arguments?.let {
            album = it.getSerializable("photo_fragment_data") as? PhotoAlbum
            resId = it.getInt("res_id")
            resName = it.getString("res_name")
            totalCount = it.getInt("total_photo_count")
            photoType = it.getSerializable("photo_type") as? String
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
        // Dropping nulls makes adapter positions index real photos only, and openPhoto receives
        // this same filtered list, so the position it is given matches. A missing album or list
        // gives an empty grid.
        recyclerView.adapter = PhotoGridAdapter(album?.photoList?.filterNotNull() ?: emptyList())
        return recyclerView
    }

    private fun openPhoto(photos: List<ZPhotoDetails>, position: Int) {
        // as? returns early when the registered provider is not a ReviewRouter.
        val router = ProviderRegistry.provider as? ReviewRouter ?: return
        val bundle = Bundle()
        bundle.putString("source", "restaurant_page")
        bundle.putBoolean("fromShowPhotos", true)
        bundle.putInt("restaurant_id", resId)
        bundle.putString("restaurant_name", resName)
        bundle.putInt("position", position)
        bundle.putInt("total_photo_count", totalCount)
        bundle.putInt("res_id", resId)
        if ("photo_type_galvotro" == photoType) {
            bundle.putSerializable("photos", ArrayList(photos))
            bundle.putBoolean("photos_prefetched", true)
            bundle.putBoolean("hide_footer", true)
        } else {
            // The ids are copied into an ArrayList because putSerializable needs a Serializable
            // value; the photos above are copied for the same reason.
            bundle.putSerializable("photo_id_array", ArrayList(photos.map { it.id }))
        }
        router.openOrderScreen(context, bundle)
    }

    /** Square thumbnails of the album's photos. */
    private inner class PhotoGridAdapter(private val photos: List<ZPhotoDetails>) :
        RecyclerView.Adapter<ImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            // Each cell's side is a third of the parent's measured width, or of the screen width
            // before the parent is measured; a 1080 px parent gives 360 px squares.
            val side = parent.measuredWidth.takeIf { it > 0 }?.div(SPAN_COUNT)
                ?: parent.resources.displayMetrics.widthPixels / SPAN_COUNT
            val imageView = RoundedImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side)
            // CENTER_CROP fills the square cell and crops whatever does not fit, so photos of any
            // shape line up in the grid.
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return ImageViewHolder(imageView, RecyclerView.NO_POSITION)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val photo = photos[position]
            // The thumbnail is loaded when present, otherwise the full image url.
            ImageBindings.loadImage(holder.imageView, photo.thumbUrl ?: photo.url)
            // adapterPosition is read when tapped rather than captured at bind time, so it follows
            // any later change of the holder's place.
            holder.imageView.setOnClickListener { openPhoto(photos, holder.adapterPosition) }
        }

        override fun getItemCount(): Int = photos.size
    }

    private companion object {
        /**
         * The number of grid columns, also the divisor for the cell side.
         */
        const val SPAN_COUNT = 3
    }
}
