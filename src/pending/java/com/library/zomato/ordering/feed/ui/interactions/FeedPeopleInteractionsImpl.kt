package com.library.zomato.ordering.feed.ui.interactions

import androidx.fragment.app.FragmentActivity
import app.order.main.lib.feed.ui.list.communicator.FeedCommunicator
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions

/**
 * Adds no behaviour of its own and relies entirely on the base interactions.
 */
class FeedPeopleInteractionsImpl(
    activity: FragmentActivity,
    communicator: FeedCommunicator
) : BaseFeedInteractions(activity, communicator), FeedPeopleInteractions
