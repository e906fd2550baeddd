/*
 * Wraps one ticket item as a list row, with an optional description and a mutable count.
 */
package com.application.zomato.galvotro.v2.data

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.c.a.a.a.a.models.TicketsItem

data class GalvotroCartItemData(val cartItem: TicketsItem, var description: ZTextData? = null, var count: Int) : UniversalRvData
