/*
 * List item that wraps gold state data, which can be reassigned, with its corner radius, enabled
 * flag and state background colour.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class GoldCardRVData(
    var data: OrderGoldStateData,
    val cornerRadius: Float = 0f,
    val enabled: Boolean = true,
    val stateBgColorData: ColorData? = null
) : UniversalRvData
