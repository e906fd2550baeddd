/*
 * Serializable holder for the optional Lottie snippet that ZDinePaymentHeaderData carries as its
 * banner.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import com.library.zomato.ordering.dine.commons.snippets.lottieSnippet.LottieSnippetData

import java.io.Serializable

data class ZDinePaymentHeaderBanner(
	val lottieSnippetData: LottieSnippetData? = null
): Serializable {
	companion object
}
