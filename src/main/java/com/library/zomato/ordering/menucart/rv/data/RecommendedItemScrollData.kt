/*
 * Serializable record of recommended-item rows with their position, an added flag and a scroll
 * flag.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RecommendedItemScrollData(
    val isAdded: Boolean,
    val position: Int,
    val items: List<UniversalRvData>,
    val shouldScroll: Boolean,
) : Serializable
