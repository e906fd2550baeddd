/*
 * Recycler-view row that pairs a type string with a list of review tags, including any ReviewTag
 * subclass.
 */
package com.zomato.library.garsario.reviews.display.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.ReviewTag

data class DetailedReviewTagLayoutData(
    val type: String,
    val tags: ArrayList<out ReviewTag>
) : UniversalRvData
