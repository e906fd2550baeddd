/*
 * Returned by eligibility checks: an enabled flag plus an optional PaymentIntent that defaults to
 * null.
 */
package app.paymentflow

open class PaymentLaunchData(val enabled: Boolean, val launchIntent: PaymentIntent? = null)
