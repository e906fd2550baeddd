package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * HorizontalTagsSnippetData.
 */
class HorizontalTagsSnippetDataToken : TypeToken<HorizontalTagsSnippetData?>()
