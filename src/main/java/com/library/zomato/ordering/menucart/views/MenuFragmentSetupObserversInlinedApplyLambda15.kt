/*
 * Shows the pro-unlocked popup for custom alert data, then reports it as shown to the menu view
 * model.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import app.location.PopupManager
import navigation.photos.ServiceHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.zomato.ui.lib.animation.ZLottieAnimationView

class MenuFragmentSetupObserversInlinedApplyLambda15(
    private val fragment: MenuFragment,
) : (CustomAlertPopupData) -> Unit {
    override fun invoke(it: CustomAlertPopupData) {
        val context = fragment.context
        // All five conditions must hold: a context exists, the activity is present and not
        // finishing, communicator.isFragmentAttached() returns false, and PopupManager has no
        // popup showing; otherwise the data is dropped.
        if (context != null && fragment.activity != null && fragment.activity!!.isFinishing == false && !fragment.communicator.isFragmentAttached() && !PopupManager.isPopupShowing) {
            // Prefer the overlay's confetti view, else fall back to the bottom container's
            PopupManager.showProUnlockedPopup(
                context,
                it,
                ServiceHolder.instance
                    ?.createOverlayView(fragment.activity)
                    ?.findViewById<ZLottieAnimationView>(R.id.success_confetti)
                    ?: fragment.binding.bottomContainer.findViewById<View>(R.id.success_confetti) as ZLottieAnimationView
            )
            // Runs only inside the guard, so popups that were skipped are never reported as shown.
            fragment.menuViewModel?.onOfferUnlockPopupShown(it)
        }
    }
}
