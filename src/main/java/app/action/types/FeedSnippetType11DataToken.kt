package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * FeedSnippetType11Data.
 */
class FeedSnippetType11DataToken : TypeToken<FeedSnippetType11Data?>()
