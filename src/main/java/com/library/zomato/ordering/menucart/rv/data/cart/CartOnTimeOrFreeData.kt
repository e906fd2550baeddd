/*
 * Recycler view item for a delivery feature snippet. It holds texts, an image, a tag, a bottom
 * container and a popup, along with the amount and item name tied to the snippet.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * playAnimation, isCheckboxAnimated and shouldAnimateCheckbox are the only var fields, so the same
 * instance can have its animation state changed. selected is a nullable Boolean, so null is a
 * third state separate from false. This is not a data class, so two instances are equal only when
 * they are the same object.
 */
class CartOnTimeOrFreeData(
    val title: TextData?,
    val subtitle: TextData?,
    val rightLabel: TextData?,
    val image: ImageData?,
    val knowMore: ButtonData?,
    val selected: Boolean?,
    val amount: Double?,
    val itemName: String?,
    val type: String?,
    val bgColor: ColorData?,
    val topTagData: TagData?,
    val bottomContainerData: OnTimeOrFree.BottomContainer?,
    var playAnimation: Boolean,
    val applyPopupObject: PopupObject?,
    var isCheckboxAnimated: Boolean,
    var shouldAnimateCheckbox: Boolean,
    val snippetType: DELIVERY_FEATURE_SNIPPET_TYPE
) : UniversalRvData
