/*
 * Serializable launch data for the tips cart sheet, read from the "extra_data" bundle entry; only
 * tip amount, status and flags have defaults.
 */
package com.library.zomato.ordering.crystal.tips

import java.io.Serializable
import java.util.HashMap

data class TipsCartInitModel(
    val tabId: String?,
    val tipAmount: Double? = 0.0,
    val resId: Int?,
    val orderStatus: String? = "",
    val defaultTipFlag: Boolean? = false,
    val queryParamsMap: HashMap<String, String>?,
    val isCustomTipSelected: Boolean? = false
) : Serializable
