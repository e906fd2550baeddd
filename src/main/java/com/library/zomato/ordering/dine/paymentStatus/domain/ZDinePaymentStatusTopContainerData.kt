package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData

/**
 * Header content for the payment status page; every field is optional and defaults to null.
 */
data class ZDinePaymentStatusTopContainerData(
    val title: ZTextData? = null,

    val subtitle: ZTextData? = null,

    val subtitle1: ZTextData? = null,

    val subtitle2: ZTextData? = null,

    val subtitle3: ZTextData? = null,

    val image: ZImageData? = null

) {
    /**
     * An empty companion object that other code can attach extensions to.
     */
    companion object
}
