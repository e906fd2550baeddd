/*
 * Row data for an applied promo: optional title, subtitle, right title and button, and an optional
 * popup.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Every display field may be null; only state is required.
 */
class CartPromoAppliedData(val title:TextData?,
                           val subtitle:TextData?,
                           val buttonTitle:ButtonData?,
                           val rightTitle:TextData?,
                           val popupObject:PopupObject?,
                           val state:String): UniversalRvData
