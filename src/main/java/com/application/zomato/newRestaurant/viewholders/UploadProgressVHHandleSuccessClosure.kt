/*
 * When invoked, switches a photo upload row to its success state. It shows the action container
 * and view button, hides retry and cancel, and sets a check icon in green.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import app.feed.items.FeedItemBase
import app.restaurant.viewholders.ReviewPhotoUploadViewHolder
import app.utils.ResourceHelper
import com.application.zomato.R

class UploadProgressVHHandleSuccessClosure(
    private val holder: ReviewPhotoUploadViewHolder,
    private val state: FeedItemBase.FooterItem2
) :
    () -> Unit {
    override fun invoke() {
        holder.actionContainer.visibility = View.VISIBLE
        holder.viewButton.visibility = View.VISIBLE
        holder.retryButton.visibility = View.GONE
        holder.cancelButton.visibility = View.GONE
        // Uses the footer's subtitle when it is present and otherwise falls back to the default
        // success string.
        holder.titleText.text = state.subtitle ?: ResourceHelper.getString(R.string.success_upload)
        holder.icon.text = ResourceHelper.getString(R.string.checkbox_icon)
        holder.icon.setTextColor(ResourceHelper.getColor(R.color.sushi_green_500))
    }
}
