/*
 * Result passed to handleActionResult. TabsUpdate carries the rebuilt tabs together with the
 * optional action bar strip, matching what buildTabs and buildActionBarStrip return.
 */
package dine.tablereview.presentation

import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageTabData

sealed class TableReviewUpdate {
    class TabsUpdate(
        val curatedTabList: List<DineTableReviewPageTabData>,
        val actionBarStrip: ZActionBarStripData?
    ) : TableReviewUpdate()

}
