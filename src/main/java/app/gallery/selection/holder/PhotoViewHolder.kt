/*
 * Holds one selectable gallery tile. On creation it finds the image, tick and tick-background
 * views, sizes the image as a square from the screen width, pads the item and frames the photo
 * container with a white rounded border. The presenter sets selectedPhoto on each bind, and
 * PhotoClickListener later reads it along with adapterPosition to call OnPhotoClickListener.
 */
package app.gallery.selection.holder

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.zomato.library.garsario.R
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView

class PhotoViewHolder(view: View, clickListener: OnPhotoClickListener?) :
    RecyclerView.ViewHolder(view) {
    val rootView: View = view
    var image: ZRoundedImageView ?= null
    var tickIcon: ZIconFontTextView? = null
    var tickBackIcon: ZCircularImageView? = null
    var clickListener: OnPhotoClickListener? = null
    var selectedPhoto: Photo? = null
    var gridSpacing: Int = 0
    var sidePadding: Int = 0
    var photoContainer: FrameLayout? = null


    /**
     * Receives the tapped tile's photo and its adapter position.
     */
    interface OnPhotoClickListener {
        fun onPhotoClick(photo: Photo?, position: Int)
    }

    init {
        gridSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.grid_divider)
        sidePadding = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding)
        this.clickListener = clickListener
        this.image = view.findViewById<View?>(R.id.image_view) as ZRoundedImageView?
        this.tickIcon = view.findViewById<View?>(R.id.tick_icon) as ZIconFontTextView?
        this.tickBackIcon = view.findViewById<View?>(R.id.tick_back_icon) as ZCircularImageView?
        // Square tile size so that minTags + 1 tiles and their spacing fit the screen width
        val width: Int = ViewUtils.getScreenWidth()
        val total: Float = 3 * ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
        val lateralPadding: Int = WriteReviewFragment.minTags
        val spacing: Float = ResourceHelper.getDimension(R.dimen.nitro_padding_8) * lateralPadding
        // For example, with a screen width of 1080, a base spacing of 16 (total 48), padding of 8
        // and minTags of 3, the side is (1080 − 48 − 24) / 4 = 252 px.
        val dimen: Double = ((width - total - spacing) / (lateralPadding + 1)).toDouble()
        // If the image has no layout params, the computed size is never applied and only
        // requestLayout runs.
        val layoutParams = image?.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.height = dimen.toInt()
        }
        if (layoutParams != null) {
            layoutParams.width = dimen.toInt()
        }
        image?.requestLayout()

        // gridSpacing on both sides and sidePadding at the bottom separate neighbouring tiles.
        itemView.setPadding(gridSpacing, 0, gridSpacing, sidePadding)
        // The container's bordered drawable is built from white, the base corner radius and a
        // half-dp width, which gives the image a rounded white frame.
        photoContainer = view.findViewById<View?>(R.id.photo_container) as FrameLayout?
        photoContainer?.background = ViewUtils.createBorderedDrawable(
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimension(R.dimen.corner_radius_base),
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimension(R.dimen.half_dp).toInt()
        )
    }
}
