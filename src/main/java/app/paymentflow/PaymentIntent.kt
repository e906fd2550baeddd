/*
 * Open wrapper that holds an Intent and can be extended by subclasses.
 */
package app.paymentflow

import android.content.Intent

open class PaymentIntent(
    val intent: Intent,
    message: String
)
