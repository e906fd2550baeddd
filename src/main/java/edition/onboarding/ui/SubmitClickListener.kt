/*
 * Starts the accept request and covers the screen with the loading overlay. AcceptResponseObserver
 * clears the overlay when the request succeeds or fails.
 */
package edition.onboarding.ui

import android.view.View
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment

class SubmitClickListener(val fragment: EditionOnboardingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing here blocks a second tap. Disabling the card button is left to the LOADING state
        // in AcceptResponseObserver.
        fragment.viewModel.submit()
        fragment.updateOverlay(true)
    }
}
