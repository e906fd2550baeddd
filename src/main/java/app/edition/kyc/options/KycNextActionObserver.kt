/*
 * Decides the fragment's next step after a KYC option submission. A response with a next action
 * either publishes page-refresh events on the event bus or is handed to the deep-link navigator. A
 * response without one opens a web view from its checkout and listen URLs. If either URL is
 * missing, an error overlay is shown instead, carrying a logged error code and a closure bound to
 * the fragment.
 */
package app.edition.kyc.options

import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBusImpl
import app.edition.router.EditionDeepLinkRouter
import app.edition.overlay.EditionOverlayHelper
import app.edition.form.interaction.CanonicalKeyProvider
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.library.edition.options.EditionKYCOptionsFragmentHandleNextActionCheckoutURLClosure1x1x1
import com.zomato.library.edition.options.EditionKYCOptionsFragmentHandleNextActionListenURLClosure1x1x1
import com.zomato.library.edition.options.EditionKYCOptionsPostResponseModel
import com.zomato.ui.lib.data.action.RefreshPagesData

/**
 * Each non-null value must be an EditionKYCOptionsPostResponseModel for the cast below to succeed.
 */
class KycNextActionObserver<T>(
    val fragment: EditionKYCOptionsFragment
) : Observer<T> {

    override fun onChanged(data: T) {
        // A null emission ends the call with no effect.
        val responseModel = data as EditionKYCOptionsPostResponseModel? ?: return
        with(EditionKYCOptionsFragment) {
            // Everything below needs an activity, so nothing happens while the fragment is not
            // attached to one.
            fragment.activity?.let { activity ->
                val nextAction = responseModel.nextAction
                if (nextAction != null) {
                    when (nextAction.actionType) {
                        "refresh_pages" -> {
                            (nextAction.actionData as? List<*>)?.forEach {
                                if (it is RefreshPagesData) {
                                    (it.refreshPageData as? EditionRefreshPagesModel)?.let { data ->
                                        EventBusImpl.publish(
                                                Event(CanonicalKeyProvider, data))
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any other action type goes to the navigator, and if no navigator is
                            // set the action is dropped.
                            EditionDeepLinkRouter.navigator?.handleAction(activity, nextAction)
                        }
                    }
                } else {
                    //move to webVew
                    val checkOutUrl = responseModel.webViewData?.checkoutURL
                    if (checkOutUrl != null) {
                        val listenUrl = responseModel.webViewData?.listenURL
                        // Both URLs are required; the title, popup URL, popup duration and request
                        // type are passed as they are, possibly null.
                        if (listenUrl != null) {
                            val webViewTitle = responseModel.webViewData?.webViewTitle
                            val popupUrl = responseModel.webViewData?.popupURL
                            val popupDuration = responseModel.webViewData?.popupDuration
                            val requestType = responseModel.webViewData?.popupRequestType
                            fragment.startActivity(EditionDeepLinkRouter.buildEvlaVanIntent(activity,
                                    url = checkOutUrl,
                                    listenUrl = listenUrl,
                                    title = webViewTitle,
                                    popupUrl = popupUrl,
                                    requestType = requestType,
                                    popUpDuration = popupDuration))
                        } else {
                            // The checkout URL is present but the listen URL is missing, so the
                            // overlay uses the BROWNIE code and the listen-URL closure.
                            fragment.overlay?.setItem(
                                EditionOverlayHelper.createErrorOverlayData(
                                    -1,
                                    EditionErrorCodes.logErrorCode(EditionErrorCodes.BROWNIE),
                                    "",
                                    EditionKYCOptionsFragmentHandleNextActionListenURLClosure1x1x1(fragment)
                            ))
                        }
                    } else {
                        // There is no checkout URL at all, so the overlay uses the OREO code and
                        // the checkout-URL closure, and the listen URL is never read.
                        fragment.overlay?.setItem(
                            EditionOverlayHelper.createErrorOverlayData(
                                -1,
                                EditionErrorCodes.logErrorCode(EditionErrorCodes.OREO),
                                "",
                                EditionKYCOptionsFragmentHandleNextActionCheckoutURLClosure1x1x1(fragment)
                        ))
                    }
                }
            }
        }
    }
}
