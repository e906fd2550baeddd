package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData

/**
 * Payload of feed_snippet_type_6.
 */
class TruncatedTextSnippetDataToken : TypeToken<TruncatedTextSnippetData?>()
