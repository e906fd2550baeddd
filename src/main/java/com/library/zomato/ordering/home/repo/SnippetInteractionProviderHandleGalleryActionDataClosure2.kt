/*
 * Starts the photo gallery for photoList on the given activity with the intent built by
 * ServiceHolder.instance, opening at actionData.index, or at the first photo when the index is
 * null.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import navigation.photos.ServiceHolder
import java.util.ArrayList
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class SnippetInteractionProviderHandleGalleryActionDataClosure2(
    val photoList: ArrayList<ZPhotoDetails>,
    val actionData: OpenGalleryActionData
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.startActivity(
            ServiceHolder.instance?.getPhotoGalleryIntent(
                activity,
                photoList,
                actionData.index ?: 0,
                false,
                actionData.useDotsIndicator
            )
        )
    }
}
