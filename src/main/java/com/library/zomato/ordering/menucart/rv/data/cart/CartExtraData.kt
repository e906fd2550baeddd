/*
 * Recycler row model for a checkable extra with an id, a title, and an optional subtitle and type.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartExtraData(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val isChecked: Boolean,
    val type: String?
) : UniversalRvData
