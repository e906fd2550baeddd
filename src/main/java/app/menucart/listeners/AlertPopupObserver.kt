/*
 * Turns an observed alert value into a custom popup on the cart screen. The value is cast to
 * AlertData and its fields are copied into a CustomAlertPopupData, which PopupManager shows with
 * the fragment's confetti view before the cart repo records it as shown.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import app.location.PopupManager
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.library.garsario.model.AlertData

class AlertPopupObserver<T>(private val fragment: CartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as AlertData).run {
            CustomAlertPopupData().apply {
                header = this@run.header
                title = this@run.title
                subtitle = this@run.message
                subtitle2 = this@run.subtitle2
                actionButton = this@run.positiveAction
                imageData = this@run.image
                defaultTitleFontType = 39
                // Auto-dismiss is set only when a time exists; fractional seconds are truncated by
                // toInt.
                this@run.autoDismissData?.timeInSeconds?.let { autoDismissTime = it.toInt() }
                overlayConfettiAnimation = this@run.overlayAnimation
                showingPopupId = this@run.alertId
                extractAndSaveBaseTrackingData(this@run)
            }.let {
                // Nothing is shown or recorded unless the fragment has a context, an attached
                // activity that is not finishing, and is visible.
                fragment.context?.takeIf { fragment.activity?.isFinishing == false && fragment.isVisible }?.let { context ->
                    PopupManager.showProUnlockedPopup(context, it, fragment.lottieSuccessConfettiView)
                    fragment.cartViewModel?.cartRepo?.onOfferUnlockPopupShown(it)
                }
            }
        }
    }
}
