/*
 * Promo error row data with optional texts and button, a state string and a background.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
/**
 * Omitting bgColor gives each instance a new ColorData built from two fixed strings.
 */
class CartPromoErrorData(val title:TextData?,
                         val subtitle:TextData?,
                         val buttonTitle:ButtonData?,
                         val state:String,
                         override var bgColor: ColorData?=ColorData("cider","050")): UniversalRvData, BackgroundColorItem
