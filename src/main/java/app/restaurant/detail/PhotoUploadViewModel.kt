/*
 * Holds the ImageTextItem for a photo upload row and the listener that receives upload requests.
 * The row starts with a placeholder item until setItem replaces it.
 */
package app.restaurant.detail

import app.feed.items.ImageTextItem
import ui.rv.snap.BaseViewModel

class PhotoUploadViewModel(
      val listener: PhotoUploadListener?
): BaseViewModel<Any?>() {

     interface PhotoUploadListener {
        fun onPhotoUploadRequested()
    }

    var item: ImageTextItem? = ImageTextItem("", 0, "", null, 0)

    override fun setItem(data: Any?) {
        item = data as ImageTextItem?
        notifyChange()
    }
}
