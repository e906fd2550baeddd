/*
 * Wraps a review and its list index as a row, with a mutable tracked flag and a minimum line count
 * that starts at 1.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.menucart.models.MenuReviewItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuReviewRVData(
    val reviewData: MenuReviewItemData,
    val index: Int,
    var tracked: Boolean = false,
    var minLinesCount: Int = 1
) : UniversalRvData
