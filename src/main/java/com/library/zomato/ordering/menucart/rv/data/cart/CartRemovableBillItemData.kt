/*
 * Bill line row with a title, a cost, a remove action text, colours given as Int values, the bill
 * item type and whether the item is added.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartRemovableBillItemData(val title:String,
                                val cost:String,
                                val titleColor: Int,
                                val costColor: Int,
                                val removeText: String,
                                val actionTextColor: Int,
                                val billItemType:String,
                                val added: Boolean,
                                val bgColor:Int): UniversalRvData
