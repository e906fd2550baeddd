/*
 * Configures a VSCClient for one card. Its common init data combines a certificate string read
 * from the app's private payment_preferences with the global merchant id, using an empty string
 * when either is absent. VSCTrackingHelper handles tracking.
 */
package app.vsc

import android.content.Context
import app.util3.PaymentsSdkState
import payments.zomato.paymentkit.visasingleclick.VSCTrackingHelper
import payments.zomato.vsckit.client.VSCClient
import payments.zomato.vsckit.models.VSCCommonInitData
import payments.zomato.vsckit.models.VSCInitData

class VscEnrollmentClient(
    context: Context,
    initData: VSCInitData
) : VSCClient(
    context = context,
    cardData = initData,
    commonData = VSCCommonInitData(
        readCertificate(context),
        PaymentsSdkState.globalMerchantId ?: ""
    ),
    trackingHelper = VSCTrackingHelper
) {
    companion object {
        /** A client for [initData]'s card, reading its stored enrollment through the app context. */
        @JvmStatic
        fun getInstance(context: Context, initData: VSCInitData): VscEnrollmentClient =
            VscEnrollmentClient(context.applicationContext, initData)

        /**
         * Preferences are read through applicationContext, so the same file is used whichever
         * context is passed in, and a missing key yields the default empty string.
         */
        private fun readCertificate(context: Context): String {
            val sharedPref = context
                .applicationContext
                .getSharedPreferences(
                    "payment_preferences",
                    Context.MODE_PRIVATE
                )
            return sharedPref.getString("payments_vsc_cert", "") as String
        }
    }
}
