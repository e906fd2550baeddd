package commons.base.utils.helpers

import kotlin.math.roundToLong

/** The amount in this string as a number; a missing or unreadable amount counts as 0. */
fun String?.toFloatValue(): Float = framework.base.utils.helpers.CoroutineUtils.toFloatValue(this)

/** The amount rounded to two decimals (paise/cents), e.g. 47.899 gives 47.9. */
fun Float.roundAmount(): Float = (this * 100).roundToLong() / 100f

/** Tracks this string as a payment kit event with no further values. */
fun String.logAnalyticsEvent() {
    common.core.payments.helpers.trackEvent(this)
}
