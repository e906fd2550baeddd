/*
 * Carries the base URLs and optional basic-auth values for the payments, winecellar and client
 * services, plus a client cookie name.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

class EnvironmentData(
        val paymentsBaseUrl: String,
        val paymentsBasicAuth: String? = null,
        val winecellarBaseUrl: String,
        val winecellarBasicAuth: String? = null,
        val clientBaseUrl: String? = null,
        val clientBasicAuth: String? = null,
        val clientCookieName: String? = null
) : Serializable
