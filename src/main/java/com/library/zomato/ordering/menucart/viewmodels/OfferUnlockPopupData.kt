/*
 * Holds an offer unlock popup's ids, type and priority, which defaults to 0, plus a mutable
 * isAlertShown flag that starts false.
 */
package com.library.zomato.ordering.menucart.viewmodels

data class OfferUnlockPopupData(
    val offerId: String?,
    val popupId: String?,
    val priority: Int = 0,
    val offerUnlockPopupType: String,
    var isAlertShown: Boolean = false
) {}
