/*
 * Holds the application, a nullable language tag, a CardVscRegistry and the chevron icon string,
 * which is read once from resources when the object is built.
 */
package payments.zomato.paymentkit.retry.ui.items

import android.app.Application
import payments.zomato.paymentkit.R
import app.vsc.CardVscRegistry

class RetryListCurator(val application: Application, val languageTag: String?) {
    val iconLoader = CardVscRegistry()
    val chevronIcon: String = application.resources.getString(R.string.payments_icon_font_chevron_right_large)
}
