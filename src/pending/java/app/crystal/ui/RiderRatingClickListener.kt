/*
 * Click listener that closes the rider rating bottom sheet through sendCloseEventAndDismiss,
 * whichever view was clicked.
 */
package app.crystal.ui

import android.view.View
import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet

class RiderRatingClickListener(private val bottomSheet: RiderRatingBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheet.sendCloseEventAndDismiss()
    }
}
