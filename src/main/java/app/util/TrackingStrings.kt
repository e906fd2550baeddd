package app.util

import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.newpromos.repo.model.Voucher

/** A flag as tracking text: "true" or "false", and "" when it is not known. */
fun booleanToString(value: Boolean?): String = value?.toString() ?: ""

/** Tracking text that is never null: "" stands for a missing value. */
fun safeString(text: CharSequence?): String = text?.toString() ?: ""

/** The cart's amount for tracking: the picked dishes' subtotal. */
fun CartRepoImpl.getCartAmount(): Double = getTotalAmount()

/** The restaurant's distance, for tracking; null when the cart has no restaurant. */
fun CartRepoImpl.getDistance(): Double? = restaurant?.distance

/** A voucher as tracking text: its code, "" when there is none. */
fun Voucher?.toTrackingString(): String = this?.voucherCode ?: ""
