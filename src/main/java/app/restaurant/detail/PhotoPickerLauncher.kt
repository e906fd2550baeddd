/*
 * Runnable that opens the photo upload screen for the host's restaurant, passing the restaurant
 * id, its name (or an empty string) and the photo upload source. Nothing opens if the host has no
 * fragment host.
 */
package app.restaurant.detail

import android.os.Bundle
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource

class PhotoPickerLauncher(private val host: RestaurantShopfrontViewModel, title: String, extras: Bundle): Runnable  {

    override fun run() {
        val args = Bundle().apply {
            putInt("res_id", host.resId)
            putString("res_name", host.sharedData.restaurant?.metaData?.name ?: "")
            putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
        }
        host.getFragmentHost()?.openPhotoUpload(args)
    }
}
