/*
 * Builds two payment request headers. X-PAYMENTS-UPI-APPS holds the package names from
 * LinkIntentUtils.findHandlingPackages, joined by joinWithComma and logged before the return.
 * X-PAYMENTS-APPS holds PaymentUtils.getUpiAppsInfo.
 */
package app.util3

import android.content.Context
import app.util.intent.LinkIntentUtils
import shared.base.common.util.CoroutineUtils

class PaymentHeaders {
    companion object {
        fun getPaymentHeaders(context: Context): Map<String, String> {
            val upiApps = LinkIntentUtils.joinWithComma(
                LinkIntentUtils.findHandlingPackages("",
                    context))
            CoroutineUtils.log("", upiApps)
            return mapOf(
                "X-PAYMENTS-UPI-APPS" to upiApps,
                "X-PAYMENTS-APPS" to PaymentUtils.getUpiAppsInfo(context)
            )
        }
    }
}
