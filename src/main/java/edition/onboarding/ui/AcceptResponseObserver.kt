/*
 * Drives the onboarding screen through the states of the accept request. While it is loading, the
 * fragment's overlay is shown and the card's button is disabled. On success or error, both are
 * restored. A success follows the server's next action, and an error shows a toast.
 */
package edition.onboarding.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment

class AcceptResponseObserver(val fragment: EditionOnboardingFragment) : Observer<Resource<EditionOnboardingAcceptResponse>?> {
    override fun onChanged(t: Resource<EditionOnboardingAcceptResponse>?) {
        // A null emission is ignored, and the overlay and button keep their current state.
        t ?: return
        fragment.run {
            when (t.status) {
                Resource.Status.SUCCESS -> {
                    updateOverlay(false)
                    // The button is disabled while loading, which stops repeated accept taps. Both
                    // the success and error branches must re-enable it.
                    findEditionCardButton()?.setEnabled(true)
                    // Navigation needs all of these: a router navigator, an attached activity and
                    // a `nextAction` in the response. If any is missing, the overlay is still
                    // cleared but nothing navigates.
                    EditionDeepLinkRouter.navigator?.let { navigator ->
                        activity?.let {
                            t.data?.nextAction?.let { action ->
                                navigator.handleAction(it, action)
                            }
                        }
                    }
                }
                Resource.Status.LOADING -> {
                    updateOverlay(true)
                    findEditionCardButton()?.setEnabled(false)
                }
                Resource.Status.ERROR -> {
                    updateOverlay(false)
                    findEditionCardButton()?.setEnabled(true)
                    // The server message is preferred. The generic string is used only when the
                    // message is null.
                    Toast.makeText(activity, t.message ?: getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
