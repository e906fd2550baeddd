/*
 * Turns an onboarding error code into a full-screen error overlay on the fragment. The overlay
 * shows a generic message with the logged error code, on a white background. A null code, or a
 * fragment with no activity attached, produces nothing.
 */
package edition.onboarding.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragmentShowErrorInNCVNcvDataClosure1x1

class ErrorObserver(val fragment: EditionOnboardingFragment) :
    Observer<EditionErrorCodes?> {
    override fun onChanged(t: EditionErrorCodes?) {
        t ?: return
        fragment.run {
            activity?.let {
                // `logErrorCode` supplies the code shown in the overlay. The closure, built around
                // this fragment, is attached to the overlay data.
                val data = EditionOverlayHelper.createErrorOverlayData(
                    -1,
                    getString(R.string.something_went_wrong_generic),
                    EditionErrorCodes.logErrorCode(t),
                    EditionOnboardingFragmentShowErrorInNCVNcvDataClosure1x1(fragment)
                )
                data.setBackgroundColor(ContextCompat.getColor(it, R.color.color_white))
                EditionOverlayHelper.animateOverlay(fragment.overlay, data)
            }
        }

    }
}
