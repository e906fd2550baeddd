package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * FeedSnippetType12Data.
 */
class FeedSnippetType12DataToken : TypeToken<FeedSnippetType12Data?>()
