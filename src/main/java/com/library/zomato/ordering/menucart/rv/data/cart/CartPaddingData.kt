/*
 * Spacer row data for the cart list, with an optional height and two optional colour forms.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.utils.ResourceHelper

/**
 * The default is resolved on each construction that omits the argument.
 */
class CartPaddingData(
        val backgroundColor:Int? = ResourceHelper.getColor(R.color.color_transparent),
        val backgroundColorData:ZColorData? = null,
        val height:Int? = null) : UniversalRvData
