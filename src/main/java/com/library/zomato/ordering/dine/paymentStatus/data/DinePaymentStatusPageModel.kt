/*
 * Holds the state the payment status screen draws: overlay, refresh loader, colour, header, top
 * container, list rows and bottom button, plus flags marking which parts changed.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusHeaderData
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusTopContainerData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The defaults give the loading overlay and no rows, so a fresh model shows loading.
 */
data class DinePaymentStatusPageModel(
    val nitroOverlayData: NitroOverlayData = DineUtils.getLoadingOverlayData(),
    val showRefreshLoader: Boolean = false,
    val pageBgColor: ZColorData? = null,
    val pageHeaderData: DinePaymentStatusHeaderData? = null,
    val topContainerData: ZDinePaymentStatusTopContainerData? = null,
    val rvItems: List<UniversalRvData> = emptyList(),
    val bottomButtonData: ButtonData? = null) {

    /**
     * These flags sit outside the constructor, so equals, hashCode and copy ignore them, and a
     * copy starts with every flag false.
     */
    var updateOverlay = false
    var updateRvItems = false
    var updatePageColor = false
    var updatePageHeader = false
    var updateTopContainerData = false
    var updateBottomButton = false
}
