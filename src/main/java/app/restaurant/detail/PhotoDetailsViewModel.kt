/*
 * Holds the PhotoItem shown in a rounded image row and the listener for photo clicks. setItem
 * replaces the item and notifies bound views, and it throws if data is some other type.
 */
package app.restaurant.detail

import app.feed.items.PhotoItem
import app.ui.binding3.RoundedImageBinding4
import ui.rv.snap.BaseViewModel
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoDetailsViewModel(
      val callback: PhotoDetailsListener?,
      binding: RoundedImageBinding4
): BaseViewModel<Any?>() {

    var item: PhotoItem? = null

    override fun setItem(data: Any?) {
        item = data as PhotoItem?
        notifyChange()
    }

     interface PhotoDetailsListener {
        fun onPhotoClicked(photoDetails: ZPhotoDetails)
    }
}
