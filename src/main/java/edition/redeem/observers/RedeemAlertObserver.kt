/*
 * Shows an alert dialog through the router's navigator when the observed value carries alert data;
 * null values are ignored.
 */
package edition.redeem.observers

import androidx.lifecycle.Observer
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.library.edition.redeem.EditionRedeemBottomSheetShowAlertDialogClosure1x1

class RedeemAlertObserver<T>(val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // Any non-null value of another type throws ClassCastException.
        val alertData = t as EditionAlertDialogData?
        alertData?.let {
            // Only a live activity is required here, not an added sheet; with no navigator set,
            // nothing is shown.
            sheet.activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                ?.let { activity ->
                    EditionDeepLinkRouter.navigator?.showAlertDialog(
                        activity,
                        it,
                        EditionRedeemBottomSheetShowAlertDialogClosure1x1(activity)
                    )
                }
        }
    }
}
