package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * FeedSnippetType4Data.
 */
class FeedSnippetType4DataToken : TypeToken<FeedSnippetType4Data?>()
