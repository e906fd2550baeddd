/*
 * Bundles the title, rows and footer text of an instructions bottom sheet with its sheet type and
 * its tab, cash, source and res_id keys.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class InstructionsDataWrapper(
    val title: String?,
    @Expose
    @SerializedName("type")
    val bottomSheetType: InstructionBottomSheetType,
    val dataList: List<UniversalRvData>?,
    val bottomText: TextData? = null,
    @Expose
    @SerializedName("tab_id")
    val tabId: String? = null,
    @Expose
    @SerializedName("is_cash_order")
    val isCashOrder: Boolean = false,
    @Expose
    @SerializedName("source")
    val source: InstructionsDataSource? = null,
    @Expose
    @SerializedName("res_id")
    val resId: Int? = null
)
