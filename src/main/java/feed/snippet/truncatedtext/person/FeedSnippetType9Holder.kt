/*
 * Holds a settable reference to snippet type 9 data and nothing more.
 */
package feed.snippet.truncatedtext.person

import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data

class FeedSnippetType9Holder {
    var data: FeedSnippetType9Data? = null
}
