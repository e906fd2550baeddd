/*
 * Turns a page's feedback items into one flat list of snippet data.
 */
package app.feedback.observers

import com.library.zomato.ordering.feedback.data.FeedbackItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface FeedbackItemMapper {
    fun map(pageItems: List<FeedbackItem>): List<UniversalRvData>
}
