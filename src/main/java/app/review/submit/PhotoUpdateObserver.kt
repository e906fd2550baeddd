/*
 * Updates one photo in the gallery row each time the observed value changes; the value is a photo
 * paired with its adapter position.
 */
package app.review.submit

import androidx.lifecycle.Observer
import com.zomato.library.garsario.R
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import kotlin.Pair

class PhotoUpdateObserver<T>(val fragment: WriteReviewFragment) : Observer<T> {


    override fun onChanged(
        item: T?
    ) {
        val row = fragment.`_$_findCachedViewById`(R.id.zgallery_photo_row) as ZGalleryPhotoRow
        // The pair is destructured photo first, then the position whose item it replaces.
        val (photo, pos) = item as Pair<Photo, Int>
        row.adapter.updateItem(pos, photo)
    }


}
