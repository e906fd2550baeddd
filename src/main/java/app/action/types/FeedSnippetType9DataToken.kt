package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * FeedSnippetType9Data.
 */
class FeedSnippetType9DataToken : TypeToken<FeedSnippetType9Data?>()
