/*
 * Upload callback that, once confirmed, sends an upload-progress type string to the owner's
 * restaurant holder, choosing the photo or review string from the integer type.
 */
package com.application.zomato.newRestaurant.domain.presenters

import app.eventbus.UploadActionHelper

class UploadProgressCallback (private val type: Int, private val owner: Any) : UploadActionHelper.UploadCallback {
    override fun onConfirmed() {
        // 0 reports photo upload progress, 1 review upload progress
        when (type) {
            0 -> (owner as RestaurantAdapterInteractionImpl).restaurantHolder?.sendType("upload_progress_photo")
            1 -> (owner as RestaurantAdapterInteractionImpl).restaurantHolder?.sendType("upload_progress_review")
        }
    }
}
