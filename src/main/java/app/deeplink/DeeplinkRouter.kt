/*
 * Turns a deeplink's path segments into an Intent for the given activity class. The first segment
 * picks which extras bundle to attach, later segments supply ids, and an optional source is added
 * as fw_source. An unknown first segment attaches no bundle.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.utils.Prefs
import app.utils.ResourceUtils
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.qrcode.activity.PageType

/**
 * Builds the intent for a deeplink from its path segments.
 */
open class DeeplinkRouter {
    companion object {
        @Suppress("ComplexMethod")
        fun <T> createIntent(
            context: Context?,
            deeplinkActivityClass: Class<T>,
            pathSegments: List<String>,
            source: String?
        ): Intent {
            val intent = Intent(context, deeplinkActivityClass)
            // Needs at least one segment; counter, order and od also read a second segment as the
            // id.
            val start: Bundle? = when (pathSegments[0]) {
                "rf" -> Bundle().apply {
                    putSerializable("PAGE_TYPE_BUNDLE_KEY", PageType.REFER_FRIENDS)
                }
                "counter" -> Bundle().apply {
                    putSerializable("COUNTER_ID_BUNDLE_KEY", pathSegments[1])
                }
                "order" -> Bundle().apply {
                    putSerializable("ORDER_ID_BUNDLE_KEY", pathSegments[1])
                }
                "od" -> Bundle().apply {
                    putSerializable("ORDER_ID_BUNDLE_KEY", pathSegments[1])
                    // od reuses the order id key and adds this flag.
                    putBoolean("BUNDLE_KEY_IS_DIRECT_DETAIL_OPEN", true)
                }
                "pi" -> getPersonalInfoTypeMetaDataBundle()
                "qrcode" -> Bundle().apply {
                    putSerializable("PAGE_TYPE_BUNDLE_KEY", PageType.OFFLINE_RECHARGE)
                }
                "contact" -> Bundle().apply {
                    putSerializable(
                        "TITLE_BUNDLE_KEY",
                        ResourceUtils.getString(R.string.Contact_us)
                    )
                }
                else -> null
            }
            // Null for unrecognised routes, so only fw_source may be set.
            if (start != null) {
                intent.putExtras(start)
            }
            source?.let { intent.putExtra("fw_source", it) }
            return intent
        }

        /**
         * Pairs a fixed type marker with the metadata string saved in Prefs under
         * fw_user_current_state_meta_data.
         */
        private fun getPersonalInfoTypeMetaDataBundle(): Bundle {
            return Bundle().apply {
                putSerializable(
                    "personal_info_type",
                    "meta_data_based_type_info"
                )
                putSerializable(
                    "personal_info_meta_data",
                    Prefs.getString("fw_user_current_state_meta_data", "")
                )
            }
        }
    }
}
