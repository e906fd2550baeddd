package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.model.clickaction.FeedLikeFollowClickAction

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * FeedLikeFollowClickAction.
 */
class FeedLikeFollowClickActionToken : TypeToken<FeedLikeFollowClickAction?>()
