/*
 * Holds a required balance string plus optional currency and display texts.
 */
package payments.zomato.commons.paymentkitutils

import java.io.Serializable

class ZomatoCreditsInfo(
        val balance: String,
        val currency: String?,
        val displayBalance: String?,
        val displayText: String?
) : Serializable
