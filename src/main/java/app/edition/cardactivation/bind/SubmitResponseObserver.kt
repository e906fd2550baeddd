/*
 * Reacts to a non-null submit response by starting verification through the deep link router's
 * navigator. When no OTP reference number came back, it shows an error-code toast instead.
 */
package app.edition.cardactivation.bind

import android.widget.Toast
import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.misc.error.EditionErrorCodes
import app.edition.router.EditionDeepLinkRouter
import androidx.lifecycle.Observer

class SubmitResponseObserver<T>(private val fragment: EditionCardActivationFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as EditionCardActivationSubmitResponse?
        data?.let {
            // Acts only while the fragment is added and its activity is neither finishing nor
            // destroyed, so a response that arrives after the screen closes is dropped.
            fragment.takeIf { it.isAdded }?.activity?.let { a ->
                if (!a.isFinishing && !a.isDestroyed) {
                    // A null verificationModel leads to neither navigation nor a toast.
                    data.verificationModel?.apply {
                        val referenceNumber = otpReferenceNumber
                        if (referenceNumber != null) {
                            // Missing optional fields fall back to 0 or an empty string, and a
                            // non-numeric countryID such as "abc" becomes 0 through toIntOrNull.
                            // If navigator is null, nothing starts.
                            EditionDeepLinkRouter.navigator?.startVerification(
                                a,
                                9779,
                                "",
                                requestID ?: 0,
                                countryID?.toIntOrNull() ?: 0,
                                countryISDCode ?: "",
                                5, null,
                                referenceNumber,
                                titleData?.text,
                                pageTitle?.text,
                                null,
                                true
                            )
                        } else {
                            // The toast text is whatever logErrorCode returns for CUSTARD.
                            Toast.makeText(a, EditionErrorCodes.logErrorCode(EditionErrorCodes.CUSTARD), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }
}
