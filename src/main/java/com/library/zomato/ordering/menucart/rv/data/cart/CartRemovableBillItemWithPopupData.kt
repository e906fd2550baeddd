/*
 * Has the same fields as the removable bill item row plus an optional popup object placed before
 * bgColor. The two classes share no supertype other than UniversalRvData, so each is handled
 * separately.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartRemovableBillItemWithPopupData(val title:String,
                                val cost:String,
                                val titleColor: Int,
                                val costColor: Int,
                                val removeText: String,
                                val actionTextColor: Int,
                                val billItemType:String,
                                val added: Boolean,
                                val popupObject: PopupObject?,
                                val bgColor:Int ): UniversalRvData
