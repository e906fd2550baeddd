/*
 * Plain serializable holder without Gson annotations for default tab and item positions and the
 * selected and unselected title colours.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class SchedulingItemConfig(val defaultTabPosition: Int?,
                                val defaultItemPosition: Int?,
                                val selectedTitleColor: ColorData?,
                                val unselectedTitleColor: ColorData?): Serializable
