/*
 * Pairs a title with its item list; as a data class, equality compares both values.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DineTableReviewPageTabData(
    val title: ZTextData,
    val items: List<UniversalRvData>
)
