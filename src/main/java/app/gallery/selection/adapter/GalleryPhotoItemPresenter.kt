/*
 * Renders Photo items in a RecyclerView through a BaseScaleRenderer. createViewHolder inflates the
 * selectable gallery tile and passes the optional click listener to PhotoViewHolder. bindView
 * stores the photo on the holder, loads its image, shows or hides the tick overlay from the
 * photo's isSelected flag, and attaches a PhotoClickListener that forwards taps through the
 * holder.
 */
package app.gallery.selection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gallery.selection.holder.PhotoClickListener
import app.gallery.selection.holder.PhotoViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.zomato.library.garsario.R
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zimageloader.ZImageLoader

internal class GalleryPhotoItemPresenter(val clickListener: PhotoViewHolder.OnPhotoClickListener? = null) :
    BaseScaleRenderer<Photo, PhotoViewHolder>(Photo::class.java) {
    override fun bindView(item: Photo, holder: PhotoViewHolder?) {
        super.bindView(item, holder)
        if (holder == null)
            return
        holder.selectedPhoto = item
        ZImageLoader.loadImageSimple(holder.image, item.imageUri)
        if (!item.isSelected) {
            holder.tickIcon?.visibility = View.GONE
            holder.tickBackIcon?.visibility = View.GONE
        } else {
            holder.tickIcon?.visibility = View.VISIBLE
            holder.tickBackIcon?.visibility = View.VISIBLE
            val selectedColor = ResourceHelper.getColor(R.color.sushi_green_500)
            // The corner radius is half the tick's current width, which rounds a square icon into
            // a circle; before layout the width is 0, so the corners stay square.
            val shape = holder.tickIcon?.let { ViewUtils.createBorderedDrawable(selectedColor, (it.width / 2).toFloat(), 0, 0) }
            holder.tickIcon!!.background = shape
        }
        // The listener reads the holder's photo and position only when the tile is clicked.
        holder.rootView.setOnClickListener(PhotoClickListener(holder))
    }

    override fun createViewHolder(parent: ViewGroup): PhotoViewHolder {
        return PhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.gallery_item_select_layout, parent, false), clickListener
        )
    }
}
