/*
 * Recycler view item that holds an info payload plus a title in two text forms; infoData has no
 * default, so every caller must pass it.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.InfoData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartInfoTextData(
    val title: TextData? = null,
    val zTitle: ZTextData? = null,
    val infoData: InfoData?
) : UniversalRvData
