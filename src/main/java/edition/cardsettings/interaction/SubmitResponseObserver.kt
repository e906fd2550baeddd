/*
 * Reacts to the card-settings submit response. When the fragment is attached and its activity is
 * alive, it opens phone verification if the response carries a verification model. Otherwise it
 * shows an error overlay. Null values and other response types are ignored.
 */
package edition.cardsettings.interaction

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.library.edition.cardsettings.EditionCardSettingsSubmitResponse
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse

class SubmitResponseObserver<T>(private val fragment: EditionCardSettingsFragment) : Observer<T> {
    override fun onChanged(it: T?) {
        val response = it as EditionGenericFormPostResponse?
        response ?: return

        fragment.run {
            if (response is EditionCardSettingsSubmitResponse) {
                // A detached fragment yields null here, so the chain below does nothing.
                val nnAttachedContext = if (isAdded) this else null
                nnAttachedContext?.activity?.run {
                    if (!isFinishing && !isDestroyed) {
                        // Without a verification model, the response is treated as a failure and
                        // the generic error overlay is shown.
                        if (response.verificationModel != null) {
                            // The post body is the form values that SubmitClickListener stored in
                            // extras on the last submit.
                            EditionDeepLinkRouter.showPhoneVerification(
                                context = this@run,
                                requestCode = 9779,
                                verificationModel = response.verificationModel!!,
                                postBody = viewModel.extras,
                            )
                        } else EditionOverlayHelper.utils.animateOverlay(
                            overlay,
                            EditionOverlayHelper.utils.createErrorOverlayData(
                                -1,
                                EditionErrorCodes.logErrorCode(EditionErrorCodes.BROWNIE),
                                "",
                                null
                            )
                        )
                    }
                }
            }
        }
    }
}
