/*
 * Holds the title, four subtitle lines and image for the payment status top container. Its
 * companion builds one from a reservation's payment header info and returns null when that info is
 * absent.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.library.zomato.ordering.dine.commons.DinePaymentHeaderResPaymentInfo
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData

data class ZDinePaymentStatusTopContainerData(
    val title: ZTextData? = null,

    val subtitle: ZTextData? = null,

    val subtitle1: ZTextData? = null,

    val subtitle2: ZTextData? = null,

    val subtitle3: ZTextData? = null,

    val image: ZImageData? = null

) {
    companion object {
        /** The top container of a reservation's payment header; null when the page has none. */
        fun createFromReservationData(data: DinePaymentHeaderResPaymentInfo?): ZDinePaymentStatusTopContainerData? =
            data?.let {
                // The source fields are shifted by one: subtitle1 to subtitle3 take subtitle2 to
                // subtitle4. Title and subtitle each pass their own first argument to
                // ZTextData.create, and the three lower lines share 13.
                ZDinePaymentStatusTopContainerData(
                    title = ZTextData.create(26, it.title),
                    subtitle = ZTextData.create(14, it.subtitle),
                    subtitle1 = ZTextData.create(13, it.subtitle2),
                    subtitle2 = ZTextData.create(13, it.subtitle3),
                    subtitle3 = ZTextData.create(13, it.subtitle4),
                    image = ZImageData.fromImageData(it.image)
                )
            }
    }
}
