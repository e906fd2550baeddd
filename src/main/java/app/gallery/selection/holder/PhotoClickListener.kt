/*
 * Forwards a tile tap to the holder's listener with the bound photo and adapter position, and
 * ignores tiles that have no photo.
 */
package app.gallery.selection.holder

import android.view.View

internal class PhotoClickListener(private val holder: PhotoViewHolder?) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder!!.selectedPhoto != null)
            holder.clickListener?.onPhotoClick(holder.selectedPhoto, holder.adapterPosition)
    }
}
