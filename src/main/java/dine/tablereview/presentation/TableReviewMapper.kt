/*
 * Turns fetched table review page data into screen content: tabs of list rows, an optional
 * floating action bar strip, and the list edits needed when a sub-order header is toggled.
 */
package dine.tablereview.presentation

import app.dine.checkout.cart.model.CartUpdate
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewActionRequest
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageTabData

interface TableReviewMapper {

    /**
     * model is the model currently shown, or null before the first load, so earlier UI state can
     * be carried into the new tabs.
     */
    fun buildTabs(
        pageData: DineTableReviewPageData,
        model: DineTableReviewPageModel?
    ): List<DineTableReviewPageTabData>

    /**
     * Gives null when the page data yields no strip.
     */
    fun buildActionBarStrip(pageData: DineTableReviewPageData): ZActionBarStripData?

    fun buildActionItems(
        request: DineTableReviewActionRequest.SubHeaderUpdateAction,
        currentModel: DineTableReviewPageModel
    ): List<CartUpdate>
}
