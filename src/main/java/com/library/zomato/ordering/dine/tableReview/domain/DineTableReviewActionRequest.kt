/*
 * Models four kinds of table-review request as one sealed type, so a when over a request can cover
 * every case without an else branch.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFloatingBarItemStateData

sealed class DineTableReviewActionRequest {

    /**
     * Carries no data, so it is one shared instance rather than a class to construct.
     */
    object ResetAction : DineTableReviewActionRequest()

    class SelectItemAction(val index: Int) : DineTableReviewActionRequest()

    class SubHeaderUpdateAction(
        val subHeaderData: ZDineMenuSubOrderHeaderData,
        val index: Int,
        val expanded: Boolean
    ) : DineTableReviewActionRequest()

    class UpdateFloatingBarData(
        val index: Int,
        val stateData: DineTableReviewFloatingBarItemStateData
    ) : DineTableReviewActionRequest()
}
