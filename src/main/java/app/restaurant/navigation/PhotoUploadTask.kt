/*
 * Runnable that, when run, reads restaurant metadata and the attached view from a
 * RestaurantAdapterInteractionImpl, then asks the view to open photo upload with a Bundle built
 * from that metadata.
 */
package app.restaurant.navigation

import android.os.Bundle
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource

internal class PhotoUploadTask(val interaction: RestaurantAdapterInteractionImpl) : Runnable {
    override fun run() {
        val resData = interaction.resData
        val metadata = resData?.metaDataHolder
        // Does nothing, with no error, when resData or its metaDataHolder is null, or when no view
        // is attached.
        if (metadata != null) {
            val view = interaction.view
            if (view != null) {
                val data = Bundle().apply {
                    putInt("res_id", metadata.resId)
                    putString("res_name", metadata.resName)
                    // The enum is stored as a Serializable, so the receiver must read it back with
                    // getSerializable.
                    putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                }
                view.openPhotoUpload(data)
            }
        }
    }
}
