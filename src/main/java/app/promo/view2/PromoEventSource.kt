/*
 * Exposes two single-fire events, dismissEvent and retryEvent, for observers to consume.
 */
package app.promo.view2

import app.analytics5.SingleLiveEvent

interface PromoEventSource {
    val dismissEvent: SingleLiveEvent<Any>
    val retryEvent: SingleLiveEvent<Any>
}
