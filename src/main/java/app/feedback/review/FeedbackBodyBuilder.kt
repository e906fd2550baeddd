/*
 * Turns snippet extra data into FeedbackParamBody entries and collects the top-level ones in a
 * shared bodies list, which FeedbackViewModel clears, fills and sends on each submission.
 */
package app.feedback.review

import com.library.zomato.ordering.feedback.data.FeedbackPostItem
import com.library.zomato.ordering.feedback.data.FeedbackRateableItem
import com.library.zomato.ordering.feedback.helpers.FeedbackParamBody

/**
 * Builds FeedbackParamBody entries for post-order feedback submission.
 */
class FeedbackBodyBuilder {
    val bodies = mutableListOf<FeedbackParamBody>()

    /**
     * Fields come only from the matching interfaces: postId from FeedbackPostItem and postKey from
     * the selected entries of a FeedbackRateableItem; postId stays null for any other input.
     */
    fun toParamBody(item: Any?): FeedbackParamBody {
        return FeedbackParamBody().apply {
            postId = (item as? FeedbackPostItem)?.postId

            postKey = (item as? FeedbackRateableItem)?.rateItems?.firstOrNull { it.selected }?.postKey

            // join all selected items' keys to build postKey CSV
            var selectedKeys = ""
            (item as? FeedbackRateableItem)?.rateItems?.filter { it.selected }?.forEach {
                it.postKey?.let { postKey ->
                    selectedKeys += "$postKey,"
                }
            }
            if (selectedKeys.endsWith(",")) {
                selectedKeys = selectedKeys.substring(0, selectedKeys.length - ",".length)
            }
            postKey = selectedKeys
        }
    }

    fun addIfNotEmpty(body: FeedbackParamBody, list: MutableList<FeedbackParamBody>) {
        if (body.items?.isNotEmpty() == true || body.data != null || body.postKey != null) {
            list.add(body)
        }
    }

    companion object
}
