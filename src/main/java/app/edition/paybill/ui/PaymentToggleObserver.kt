/*
 * Shows a loading overlay on the fragment for every observed value. Only true passes true; null or
 * a non-Boolean value passes false.
 */
package app.edition.paybill.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import app.edition.overlay.EditionOverlayHelper

class PaymentToggleObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val enabled = data as? Boolean
        fragment.showOverlay(EditionOverlayHelper.createLoadingOverlayData(enabled == true))
    }
}
