package app.common

import android.os.Bundle
import android.view.View
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

/**
 * Small view and list helpers shared by the app's screens.
 */
object ListUtils {

    /** Sets the view's visibility (View.VISIBLE, INVISIBLE or GONE); a null view is skipped. */
    @JvmStatic
    fun setVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }

    /** The text, or "" for null. */
    @JvmStatic
    fun toNonNullString(text: String?): String = text ?: ""

    /** The text to show in a text view: "" for null. */
    @JvmStatic
    fun formatText(text: String?): CharSequence = text ?: ""

    /** Tracks a tap on a promo with the action taken on it (e.g. "copy"). */
    @JvmStatic
    fun trackOrderPromo(handler: TrackingHandler, promo: TrackingHolder?, action: String) {
        handler.trackOrder(promo, mapOf("action" to action))
    }

    /** The location search's starter config in a bundle, under "config" where the search screens read it. */
    @JvmStatic
    fun bundleFromConfig(config: LocationSearchActivityStarterConfig): Bundle =
        Bundle().apply { putSerializable("config", config) }

    /** The starter config that [bundleFromConfig] put in [bundle]; without one, the default search. */
    @JvmStatic
    fun configFromBundle(bundle: Bundle?): LocationSearchActivityStarterConfig =
        bundle?.getSerializable("config") as? LocationSearchActivityStarterConfig
            ?: LocationSearchActivityStarterConfig(null, null)

    @JvmStatic
    fun stringOrEmpty(text: String?): String = text ?: ""

    /** The label above the chosen payment method on a cart button ("Pay using"). */
    @JvmStatic
    fun getPaymentMethodTitle(): String = ResourceHelper.getString(R.string.pay_using)
}
