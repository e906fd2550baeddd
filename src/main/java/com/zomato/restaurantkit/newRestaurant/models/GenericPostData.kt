/*
 * Wraps a GenericPost with its restaurant id so it can be a row in restaurant and feed lists and
 * be shared; the id, share message and share-button flag all come from the post.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.zomato.zdatakit.restaurantModals.GenericPost

import app.restaurant.share.Shareable

class GenericPostData(
        val genericPost: GenericPost,
        val restaurantId: Int) :
    CustomRestaurantData,
    FeedRecyclerViewData,
    Shareable{

    override fun getId(): String? {
        return  genericPost.postId
    }

    override fun getType(): Int {
        // A fixed view type that list adapters use to pick this row's layout.
        return 1006;
    }

    fun getResId() : Int {
        return restaurantId
    }

    override fun getShareMessage(): String {
        return genericPost.getShareMessage()
    }

    fun showShareButton() = genericPost.showShareUrl

    fun getPhoneNum():String {
        // Always returns an empty string; no number is read from the post.
        return ""
    }
}
