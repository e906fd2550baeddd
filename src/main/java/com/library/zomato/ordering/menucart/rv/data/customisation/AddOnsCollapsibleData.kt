/*
 * Row model for a recycler list that pairs a group id with a mutable expanded flag and optional
 * collapse data.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuCollapseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class AddOnsCollapsibleData(
    val groupId: String,
    var isExpanded: Boolean,
    val collapseData: ZMenuCollapseData?
) : UniversalRvData
