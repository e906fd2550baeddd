package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedPostData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * FeedPostData.
 */
class FeedPostDataToken : TypeToken<FeedPostData?>()
