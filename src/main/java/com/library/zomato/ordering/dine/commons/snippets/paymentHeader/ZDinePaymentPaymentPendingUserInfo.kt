/*
 * Serializable section for users whose payment is pending: a title, header rows that reuse the
 * bill-item model, a list of user items and an optional button.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

data class ZDinePaymentPaymentPendingUserInfo(
	val title: ZTextData? = null,
	val topItems: List<ZDinePaymentHeaderResBillInfoItem>? = null,
	val items: List<ZDineUserItem>? = null,
	val button: ButtonData? = null
): Serializable {
	companion object
}
