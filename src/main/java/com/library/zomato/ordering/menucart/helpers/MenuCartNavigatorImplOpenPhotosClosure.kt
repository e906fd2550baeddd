/*
 * Opens PhotosActivity for a restaurant, passing its id, name, locality, thumbnail and the
 * starting position as intent extras.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.Restaurant
import com.zomato.library.mediakit.photos.photo.PhotosActivity

class MenuCartNavigatorImplOpenPhotosClosure(val restaurant: Restaurant?, val position: Int): (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A null restaurant makes the whole call a no-op, with no activity started and no error
        // raised.
        if (restaurant != null) {
            val photosData = Bundle()
            photosData.putInt("res_id", restaurant.id)
            photosData.putString("res_name", restaurant.name)
            photosData.putString("res_locality_verbose", restaurant.localityVerbose)
            photosData.putString("res_thumb_image", restaurant.thumbimage)
            // The position is passed through unchecked, so any range check is left to the
            // receiving activity.
            photosData.putInt("position", position)
            val photosIntent = Intent(activity, PhotosActivity::class.java)
            photosIntent.putExtras(photosData)
            // A plain startActivity is used here, so no result comes back to the caller.
            activity.startActivity(
                photosIntent
            )
        }
    }
}
