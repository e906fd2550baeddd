/*
 * Builds the row for a merchant event post: create inflates the event layout, gives it a new
 * EventFeedItem as its view model and wraps both in the holder, whose base class keeps the same
 * binding and view model.
 */
package com.shared.restaurant.feed.post.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.LayoutFeedMerchantEventBinding
import app.list.item.LegacyItem
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData
import restaurant.reviews.EventFeedItem
import ui.rv.snap.BaseViewHolder

/**
 * A merchant's event post (view type TYPE_EVENT); the event's taps reach the adapter's
 * interaction when it is an event callback.
 */
class ProfilePostViewHolder(binding: ViewDataBinding, viewModel: EventFeedItem) :
    BaseViewHolder<FeedMerchantEventData, EventFeedItem>(binding, viewModel) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: LegacyItem?): ProfilePostViewHolder {
            val viewModel = EventFeedItem(interaction as? EventFeedItem.EventCallback)
            // attachToParent is false because the list attaches the row itself; parent only
            // supplies the layout params.
            val binding = LayoutFeedMerchantEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setViewModel(viewModel)
            return ProfilePostViewHolder(binding, viewModel)
        }
    }
}
