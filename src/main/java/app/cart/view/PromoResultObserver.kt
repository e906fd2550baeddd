/*
 * Opens the promo screen for result with request code 2929, using the observed bundle as extras.
 * It does so only while the fragment is attached and its activity is neither finishing nor
 * destroyed.
 */
package app.cart.view

import android.content.Intent
import android.os.Bundle
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity

class PromoResultObserver(private val fragment: LorneVioV2CartFragment): androidx.lifecycle.Observer<Bundle?> {
    override fun onChanged(bundle: Bundle?) {
        fragment.run {
            if (!isAdded) return
            val activity = activity ?: return
            if (activity.isFinishing || activity.isDestroyed) return

            val intent = Intent(context, PromoActivity::class.java)
            // The bundle must be non-null by the time the lifecycle checks pass.
            intent.putExtras(bundle!!)
            startActivityForResult(intent, 2929)
        }
    }
}
