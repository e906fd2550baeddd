/*
 * Holds a collage with two rows of images, two in the first and three plus an overflow text in the
 * second, and reports taps on them. The two-argument constructor stores the listener and gives
 * each of the five images a fixed slot from 0 to 4, counted across both rows. dispatchCollageClick
 * hands that slot to the listener along with the post's photo details. getImageData builds
 * ImageData for a position only when every step of its lookup is present. This class never assigns
 * snippetData, so image taps do nothing until a caller sets it.
 */
package feed.snippet.truncatedtext

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import f.j.b.f.h.a.um

class ImageCollageViewHolder : RecyclerView.ViewHolder {
    val container: LinearLayout = itemView.findViewById(R.id.itemImageCollageSnippetContainer)
    
    // Layout 1 components
    val layout1: LinearLayout = itemView.findViewById(R.id.itemImageCollageSnippetLayout1)
    val layout1Image1: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout1Image1)
    val layout1Image2: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout1Image2)
    
    // Layout 2 components
    val layout2: LinearLayout = itemView.findViewById(R.id.itemImageCollageSnippetLayout2)
    val layout2Image1: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout2Image1)
    val layout2Image2: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout2Image2)
    val layout2Image3: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout2Image3)
    val layout2OverflowText: ZTextView = itemView.findViewById(R.id.itemImageCollageSnippetLayout2OverflowText)
    
    var snippetData: ImageCollageSnippetData? = null
    var listener: ImageCollageListener? = null
    
    constructor(itemView: View) : super(itemView)
    
    constructor(
        itemView: View,
        listener: ImageCollageListener?
    ) : this(itemView) {
        this.listener = listener
        
        // Slot numbers continue from the first row into the second, so the first image of row two
        // is slot 2, not 0.
        layout1Image1.setOnClickListener { dispatchCollageClick(this, 0) }
        layout1Image2.setOnClickListener { dispatchCollageClick(this, 1) }
        layout2Image1.setOnClickListener { dispatchCollageClick(this, 2) }
        layout2Image2.setOnClickListener { dispatchCollageClick(this, 3) }
        layout2Image3.setOnClickListener { dispatchCollageClick(this, 4) }
    }
    
    /**
     * Returns null when snippetData, photos, the result of um.K1(photos, index), its photoDetails
     * or its url is null; otherwise it wraps the url in ImageData.
     */
    fun getImageData(index: Int): ImageData? {
        val data = snippetData
        if (data != null) {
            val photos = data.photos
            if (photos != null) {
                val photo = um.K1(photos, index)
                if (photo != null) {
                    val photoDetails = photo.photoDetails
                    if (photoDetails != null) {
                        val url = photoDetails.url
                        if (url != null) {
                            return ImageData(url)
                        }
                    }
                }
            }
        }
        return null
    }
    
    interface ImageCollageListener {
        fun onCollageImageClicked(photos: List<ZPhotoDetails?>, clickedIndex: Int)
        fun onCollageImageLayoutClicked(postId: String, trackingDataList: List<TrackingData>?)
    }
    
    companion object {
        /**
         * Sends the whole photo list, with each entry reduced to its photoDetails, plus the tapped
         * slot. Entries whose photoDetails is null stay in the list as nulls, so positions still
         * match the photos list. Nothing is sent while snippetData, photos or the listener is
         * null.
         */
        fun dispatchCollageClick(holder: ImageCollageViewHolder, index: Int) {
            val data = holder.snippetData
            if (data != null) {
                val photos = data.photos
                if (photos != null) {
                    val photoDetailsList = photos.map { it.photoDetails }
                    val listener = holder.listener
                    if (listener != null) {
                        listener.onCollageImageClicked(photoDetailsList, index)
                    }
                }
            }
        }
    }
}
