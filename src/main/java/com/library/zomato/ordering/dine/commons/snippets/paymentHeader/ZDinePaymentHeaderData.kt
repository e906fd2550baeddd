/*
 * Top-level model for the dine payment header. It bundles restaurant payment info, bill info, a
 * banner, pending-user info and styling into one list item. Its three supertypes let it sit in a
 * recycler list, with id and comparisonHash overriding inherited members.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.snippet.listener.ComparableItem

/**
 * As a data class, equals and hashCode compare all eight constructor properties, including the
 * nested models.
 */
data class ZDinePaymentHeaderData(
	override val id: String? = null,
	override val comparisonHash: String? = null,
	val resPaymentInfo: ZDinePaymentHeaderResPaymentInfo? = null,
	val resBillInfo: ZDinePaymentHeaderResBillInfoItem? = null,
	val banner: ZDinePaymentHeaderBanner? = null,
	val paymentPendingUserInfo: ZDinePaymentPaymentPendingUserInfo? = null,
	val bgColor: ZColorData? = null,
	val layoutConfigData: LayoutConfigData? = null
): BaseSnippetData(), UniversalRvData, ComparableItem {
	companion object
}
