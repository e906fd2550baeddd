/*
 * Handles web-view events for the blocker dialog fragment, driving its overlay and turning
 * navigation into actions. onPageStarted shows loading and resets hasError, and onReceivedError
 * sets it and shows the error overlay, which onPageFinished then leaves in place. Internal URLs
 * carry actions as query parameters, and mailto: links become an email.
 */
package app.blocker

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import app.analytics5.SessionManager
import app.config.token.NetworkUtils
import app.feedback.ui.EmailIntentHelper
import app.common.ActivityUtils
import app.utils.ResourceHelper
import app.base.ui.kit.webview.WebViewDelegate as WebViewListener
import com.application.zomato.R
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import com.zomato.commons.logging.ZCrashLogger

class BlockerWebViewClient(private val fragment: AppBlockerWebViewDialogFragment) :
    WebViewListener {
    private var hasError = false
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        fragment.overlayViewHolder.run {
            setLoading(true)
            showNoContent(false)
            setRootVisibility(true)
        }
        hasError = false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        val uri = Uri.parse(url)
        if (NetworkUtils.isInternalUrl(url)) {

            // Compares the action parameter with the fragment's logout action, ignoring case; a
            // match closes the dialog, notifies the listener and attaches the activity to the
            // session API.
            if (fragment.logoutAction.equals(
                    uri?.getQueryParameter(
                        fragment.actionKey
                    ), true)) {
                fragment.dismiss()
                fragment.callback?.onDismissed()

                SessionManager.getInstance().api?.attachActivity(fragment.activity)
            }

            // Checked independently of the logout action; an absent dismiss parameter counts as
            // false.
            if (uri?.getBooleanQueryParameter("dismiss", false) == true) {
                fragment.dismiss()
                fragment.callback?.onDismissed()
            }

            if (!TextUtils.isEmpty(uri?.getQueryParameter("external_page"))) {
                // Without an attached activity nothing can be opened, so the URL is only consumed.
                val externalActivity = fragment.activity ?: return true
                val externalUrl = uri?.getQueryParameter("external_page")
                val isPlayStoreLink =
                    externalUrl?.contains("play.google.com/store/apps/details?id=com.application.zomato") == true
                if (isPlayStoreLink) {
                    ZCrashLogger.logUiEvent(
                        externalUrl,
                        ZCrashLogger.UI_TYPE.DEEPLINK,
                        ZCrashLogger.UI_EVENT_TYPE.TRIGGERED
                    )
                    if (!TextUtils.isEmpty(externalUrl)) {
                        try {
                            externalActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + externalActivity.packageName)
                                )
                            )
                        } catch (exception: ActivityNotFoundException) {
                            ZCrashLogger.logException(exception)
                        }
                    }
                } else {
                    ActivityUtils.openUrl(externalActivity, externalUrl, null)
                }
            } else {
                // Otherwise a non-empty landing_page becomes the fragment URL and loads inside the
                // dialog.
                val landingPage = uri?.getQueryParameter("landing_page")
                if (!TextUtils.isEmpty(landingPage)) {
                    fragment.url = landingPage
                    fragment.loadPage()
                }
            }
        } else if (url != null && url.startsWith("mailto:")) {
            // Only the recipient is used; an empty one sends nothing.
            val mailTo = MailTo.parse(url)
            var email = mailTo?.to ?: ""
            if (!TextUtils.isEmpty(email)) {
                EmailIntentHelper.sendEmail(
                    fragment.activity,
                    arrayOf(email),
                    "",
                    "",
                    ResourceHelper.getString(R.string.email_body_template),
                    1500
                )
            }
        }
        // Every URL is reported as handled, so the web view never navigates on its own and other
        // links are not loaded.
        return true
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        // Keeps the error overlay set by onReceivedError for this load.
        if (!hasError) {
            fragment.overlayViewHolder.setLoading(false)
        }
    }

    override fun onReceivedError(
        errorCode: Int,
        description: CharSequence?,
        failingUrl: String?,
        url: String?
    ) {
        hasError = true
        fragment.updateOverlay(failingUrl, false)
    }

}
