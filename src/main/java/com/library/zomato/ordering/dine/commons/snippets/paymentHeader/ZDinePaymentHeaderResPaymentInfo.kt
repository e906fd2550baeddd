/*
 * Serializable model of texts, an image and an animation flag for the restaurant payment section.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

data class ZDinePaymentHeaderResPaymentInfo(
	val title: ZTextData? = null,
	val subtitle: ZTextData? = null,
	val subtitle2: ZTextData? = null,
	val image: ZImageData? = null,
	val animate: Boolean
): Serializable {
	companion object
}
