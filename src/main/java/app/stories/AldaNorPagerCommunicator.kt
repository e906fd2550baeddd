/*
 * Gives a story pager its page count and the piggyback data for each page.
 */
package app.stories

import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData

interface AldaNorPagerCommunicator {

    fun getPageCount(): Int

    fun getPiggybackData(pageCount: Int): ZStoryPiggybackData?
}
