/*
 * Recycler row model for a credits option, with an optional title, a popup and a selected flag.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The title and popup can be replaced after creation, but selected is fixed.
 */
class CartCreditsData(
    var title: TextData?,
    var popupObject: PopupObject?,
    val selected: Boolean
) : UniversalRvData
