package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * FeedSnippetType3Data.
 */
class FeedSnippetType3DataToken : TypeToken<FeedSnippetType3Data?>()
