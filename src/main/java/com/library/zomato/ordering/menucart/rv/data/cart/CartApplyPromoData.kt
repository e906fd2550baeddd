/*
 * Recycler row model for an apply-promo item: a title, an optional popup and click action, and a
 * state string.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import app.ui.recycler.decor.BackgroundColorItem
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * As a BackgroundColorItem it exposes bgColor, which defaults to ColorData("cider", "050") unless
 * a caller passes another colour or null.
 */
class CartApplyPromoData(
    val title: TextData,
    val applyPopupObject: PopupObject?,
    val state: String,
    val clickAction: ActionItemData?,
    override var bgColor: ColorData? = ColorData("cider", "050")
) : UniversalRvData, BackgroundColorItem
