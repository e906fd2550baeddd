/*
 * Turns payment deep link URIs into launch intents and holds shared amount formatters.
 * parseDeepLinkIntent reads the first two path segments and the query parameters. It sends
 * restaurant links through buildCartIntent to the cart screen and success links to the success
 * screen, and returns null for anything else. The two formatters are built once in the companion
 * and handed out by format.
 */
package app.lornevio.success

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.application.zomato.lorneVio.success.LorneVioSuccessActivity
import com.application.zomato.lorneVio.success.LorneVioSuccessStarter
import com.application.zomato.lorneVioV2.cartPage.data.LorneVioV2InitModel
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartActivity
import com.zomato.ui.android.utils.ViewUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class PaymentDeepLinkHelper {
    companion object {
        fun parseDeepLinkIntent(context: Context, deepLinkUri: Uri): Intent? {
            var host = deepLinkUri.pathSegments.getOrNull(0) ?: ""
            val action = deepLinkUri.pathSegments.getOrNull(1) ?: ""
            val resId = deepLinkUri.getQueryParameter("res_id")
            val searchId = deepLinkUri.getQueryParameter("previous_search_id") ?: ""
            val source = deepLinkUri.getQueryParameter("source")

            // This is null when res_id fails the numeric check, and the restaurant branch then
            // returns no intent.
            val restaurantId = if (ViewUtils.isNumeric(resId)) resId?.toInt() ?: 0 else null
            // "pay/<action>" links carry the action in the second path segment
            if (host == "pay") host = action
            // After the swap above, a path of pay/success is handled exactly like success, while
            // pay with no second segment matches nothing and yields null.
            return when (host) {
                "restaurant" -> {
                    restaurantId ?: return null
                    val params = HashMap<String, String>().apply {
                        // A missing or empty source is stored as an empty string, so the map never
                        // holds null.
                        put("source", source.takeIf { !it.isNullOrEmpty() } ?: "")
                    }
                    buildCartIntent(context, restaurantId, searchId, params)
                }
                "success" -> {
                    val orderId = deepLinkUri.getQueryParameter("order_id") ?: return null
                    val starter = LorneVioSuccessStarter(orderId, source)
                    Intent(context, LorneVioSuccessActivity::class.java).apply {
                        putExtra("extra", starter)
                    }
                }
                else -> null
            }
        }

        private fun buildCartIntent(
            context: Context,
            resId: Int,
            searchId: String,
            params: Map<String, String>
        ): Intent {
            // The params entries are added last, so a params key named res_id or search_id would
            // replace the value set here.
            val initData =
                LorneVioV2InitModel(hashMapOf("res_id" to resId.toString(), "search_id" to searchId).apply { putAll(params) })
            // CLEAR_TOP with SINGLE_TOP brings an existing cart activity to the top and finishes
            // those above it, instead of stacking a second copy.
            return Intent(context, LorneVioV2CartActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("init_data", initData)
        }

        private val indianFormat =
            DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance()).apply {
                // FLOOR drops digits past two fraction places instead of rounding, so 12.349
                // prints as 12.34.
                roundingMode = RoundingMode.FLOOR
            }

        private val internationalFormat =
            DecimalFormat("###,###,##0.##", DecimalFormatSymbols.getInstance()).apply {
                roundingMode = RoundingMode.FLOOR
            }

        // 0 selects the Indian digit grouping; null gets a default format
        fun format(amount: Int?): DecimalFormat {
            // Non-null amounts get one of the two shared instances, so a setting a caller changes
            // on them carries over to later callers. Null gets a fresh default format on each
            // call.
            return amount?.let { if (it == 0) indianFormat else internationalFormat } ?: DecimalFormat()
        }
    }
}
