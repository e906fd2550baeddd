/*
 * Holds a mutable list of photos for one row and gives it a custom string form.
 */
package app.gallery.data

import com.zomato.library.garsario.photos.photos.model.Photo

data class PhotoRowData(var photoList: ArrayList<Photo> = ArrayList()) {
    override fun toString(): String {
        return "ZGalleryPhotoRowData(photoList=$photoList)"
    }
}
