/*
 * Row data for an order status snippet that shows a timed counter alongside optional image, title,
 * subtitle and status fields.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderstatus

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * counterOrderTime and maxPreparationTime are vars, but isTimerExceedCallbackRequired is computed
 * only once, at construction, so later changes to the time leave it as it was. For example,
 * counterOrderTime 120 with an increasing timer gives false, while a time of 0 or any
 * non-increasing timer gives true.
 */
class SnippetOrderCounterStatusData(val orderImageUrl: String? = null,
                                    val isOrderStatusAnimation: Boolean = false,
                                    val orderStatusTitle: ZTextData? = null,
                                    val statusSubTitle: ZTextData? = null,
                                    val counterOrderStatusTimeTitle: ZTextData? = null,
                                    val counterOrderTimeText: ZColorData? = null,
                                    var counterOrderTime: Int = 0,
                                    var maxPreparationTime: Int = 0,
                                    val isIncreasingTimer: Boolean = true,
                                    val orderStatus: String? = null,
                                    isTimerExceedCallbackRequired: Boolean = false) : UniversalRvData {
    // Derived from the timer state; the value passed to the constructor is overwritten.
    var isTimerExceedCallbackRequired: Boolean = counterOrderTime <= 0 || !isIncreasingTimer

}
