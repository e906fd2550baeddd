package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData

/**
 * Payload of feed_snippet_type_7.
 */
class ImageCollageSnippetDataToken : TypeToken<ImageCollageSnippetData?>()
