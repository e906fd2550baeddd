/*
 * Captures HorizontalButtonsSnippetData; getTypeFor returns it for feed_snippet_type_8 and
 * feed_snippet_type_10.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData

class HorizontalButtonsSnippetToken : TypeToken<HorizontalButtonsSnippetData?>()
