package com.library.zomato.ordering.crystal.tips

import com.library.zomato.ordering.data.tips.RunnrTip

/**
 * The tips cart's state: the order it tips (from TipsCartInitModel), the tip picked so far and the
 * tip section of the last cart response.
 */
data class TipsCartModel(
    var tabID: String? = null,
    var resId: Int? = null,
    var orderStatus: String? = null,
    var tipAmount: Double? = 0.0,
    var defaultTipFlag: Boolean? = false,
    var isCustomTipSelected: Boolean? = false,
    var shouldApplyAlways: Boolean? = null,
    var runnrTip: RunnrTip? = null
) {
    companion object {
        fun from(initModel: TipsCartInitModel?): TipsCartModel = TipsCartModel(
            tabID = initModel?.tabId,
            resId = initModel?.resId,
            orderStatus = initModel?.orderStatus,
            tipAmount = initModel?.tipAmount ?: 0.0,
            defaultTipFlag = initModel?.defaultTipFlag ?: false,
            isCustomTipSelected = initModel?.isCustomTipSelected ?: false
        )
    }
}
