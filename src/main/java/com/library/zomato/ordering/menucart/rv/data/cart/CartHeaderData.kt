/*
 * Carries the display content of the cart's header row: a title and two subtitles, icons, images,
 * buttons, a checkbox, an optional click action and the server item it was built from. As a data
 * class, it gets equals, hashCode and copy generated over all fifteen constructor properties.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.CartHeaderCheckboxData
import com.library.zomato.ordering.data.CartHeaderItemData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

/**
 * backgroundColor has no default even though isPickup before it does, so callers passing arguments
 * by position must also pass isPickup. Java serialization of an instance succeeds only if every
 * non-null field is itself Serializable.
 */
data class CartHeaderData(
        val title: ZTextData?,
        val subtitle1: ZTextData?,
        val subtitle2: ZTextData?,
        val leftIcon: ZIconData?,
        val rightButton: ButtonData?,
        val isPickup : Boolean = false,
        val backgroundColor: Int?,
        val clickAction: ActionItemData? = null,
        val cartHeaderServerData : CartHeaderItemData? = null,
        val image: ZImageData? = null,
        val rightImage: ZImageData? = null,
        val bottomButton: ButtonData? = null,
        val checkboxData : CartHeaderCheckboxData? = null,
        val subtitle1Icon: ZIconData? = null,
        val subtitle1SuffixButton : ButtonData? = null) : Serializable
