/*
 * Shows or hides the gallery photo row as the observed photo list changes. A null or empty list
 * hides the container, and a non-empty list shows it and binds the photos wrapped in PhotoRowData.
 */
package app.review.submit

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.garsario.R
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import app.gallery.data.PhotoRowData

class PhotoListObserver<T>(val fragment: WriteReviewFragment) : Observer<T> {
    override fun onChanged(photoList: T?) {
        // The cast is to a nullable list, so a null emission takes the hide branch.
        val list = photoList as ArrayList<Photo>?
        if (list == null || list.isEmpty()) {
            (fragment.`_$_findCachedViewById`(R.id.zgallery_photo_row) as ZGalleryPhotoRow)
                .setGalleryContainerVisibility(View.GONE)
        } else {
            (fragment.`_$_findCachedViewById`(R.id.zgallery_photo_row) as ZGalleryPhotoRow)
                .setGalleryContainerVisibility(View.VISIBLE)
            (fragment.`_$_findCachedViewById`(R.id.zgallery_photo_row) as ZGalleryPhotoRow)
                .setData(PhotoRowData(list))
        }
    }


}
