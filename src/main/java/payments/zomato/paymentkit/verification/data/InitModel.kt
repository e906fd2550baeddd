/*
 * Serializable base model holding a track id and message; the screen does not expire and the
 * landing page URL is empty by default.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable

open class InitModel(
    val trackId: String, val verificationMessage: String,
    val shouldExpireScreen: Boolean = false, val landingPageUrl: String = ""
) : Serializable
