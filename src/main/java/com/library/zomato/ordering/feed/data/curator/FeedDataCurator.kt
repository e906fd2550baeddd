/*
 * Declares how server snippet responses become list rows, along with a builder for a comment row.
 * The companion holds the welcome banner id that FeedCurationUtil checks against dismissals.
 */
package com.library.zomato.ordering.feed.data.curator

import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface FeedDataCurator {

    fun curateData(
        snippets: List<SnippetResponseData>?,
        withHeader: Boolean = false,
        withFooter: Boolean = false
    ): List<UniversalRvData>

    fun curateCommentData(title: String, subtitle: String, footer: String): UniversalRvData

    companion object {
        const val FEED_WELCOME_BANNER_ID = "feed_welcome_banner"

        /**
         * type is passed unchanged to FeedDataCuratorImpl, and a new instance is made on each
         * call.
         */
        fun create(type: Int): FeedDataCurator {
            return FeedDataCuratorImpl(type)
        }
    }

}
