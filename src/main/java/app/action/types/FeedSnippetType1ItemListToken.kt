package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data

/**
 * The token captures List<FeedSnippetType1Data> for feed_snippet_type_1.
 */
class FeedSnippetType1ItemListToken : TypeToken<List<FeedSnippetType1Data>>()
