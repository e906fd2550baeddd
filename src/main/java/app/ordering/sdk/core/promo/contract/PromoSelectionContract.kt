package app.ordering.sdk.core.promo.contract

import app.analytics5.SingleLiveEvent

/**
 * The promo list's picks: selectedPromo is a promo whose details were asked for, promoDetail a
 * promo whose code is to be applied.
 */
interface PromoSelectionContract {
    val selectedPromo: SingleLiveEvent<Any?>
    val promoDetail: SingleLiveEvent<Any?>
}
