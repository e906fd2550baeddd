/*
 * Gives the people feed the shared behaviour of BaseFeedInteractions with no overrides, passing
 * the activity and FeedViewContract communicator to the base class.
 */
package com.library.zomato.ordering.feed.ui.interactions

import feed.view.api.FeedViewContract
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions

class FeedPeopleInteractionsImpl(
    activity: FragmentActivity,
    communicator: FeedViewContract
) : BaseFeedInteractions(activity, communicator), FeedPeopleInteractions
