/*
 * Serializable row of up to three texts with separator flags, reused by pending-user topItems.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

data class ZDinePaymentHeaderResBillInfoItem(
	val title: ZTextData? = null,
	val subtitle: ZTextData? = null,
	val showSeparator: Boolean,
	val subtitle2: ZTextData? = null,
	val separatorInBottom: Boolean = false
): Serializable {
	companion object
}
