/*
 * On any emitted value, logs a country_selector_tapped event with the source name for the
 * fragment's verification type, defaulting to 1, then opens TelveRiaActivity for a result.
 */
package f.c.a.k0.observers

import android.content.Intent
import app.tracking2.TrackingHelper
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.zomato.ui.android.telveria.TelveRiaActivity

internal class TelveRiaObserver<T>(private val fragment: PhoneVerificationFragment) :
    androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        fragment.apply {
            TrackingHelper.sendFullEvent(
                "country_selector_tapped",
                PhoneVerificationActivity.getSourceName(
                    phoneVerificationType ?: 1
                ),
                "",
                "",
                "",
                "",
                ""
            )
            // The result comes back to the fragment's onActivityResult under request code 1037, so
            // that handler must check for the same number.
            startActivityForResult(
                Intent(
                    activity,
                    TelveRiaActivity::class.java
                ), 1037
            )
        }
    }
}
