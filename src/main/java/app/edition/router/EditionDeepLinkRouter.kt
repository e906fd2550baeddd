package app.edition.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * The edition screens' way out to the host app and to the server: the navigator that the app
 * registers, the endpoints of the edition pages, and the intents that open edition screens from
 * an edition deep link (zomato://edition/<page>?...).
 */
object EditionDeepLinkRouter {

    /** The host app's hooks; null until the app registers them. */
    @JvmField
    var navigator: EditionNavigator? = null

    // Endpoints of the edition pages, relative to the API base url.
    const val qdePageUrl = "edition/qde/page"
    const val qdeSubmitUrl = "edition/qde/submit"
    const val qdeCheckUrl = "edition/qde/check"
    const val qdeOtpSubmitUrl = "edition/qde/otp/submit"
    const val qdeOtpResendUrl = "edition/qde/otp/resend"
    const val ckycPageUrl = "edition/ckyc/page"
    const val ckycSubmitUrl = "edition/ckyc/submit"
    const val ckycOtpSubmitUrl = "edition/ckyc/otp/submit"
    const val ckycOtpResendUrl = "edition/ckyc/otp/resend"
    const val kycPageUrl = "edition/kyc/page"
    const val kycSubmitUrl = "edition/kyc/submit"
    const val kycCardIssuedUrl = "edition/kyc/card_issued"
    const val appointmentPageUrl = "edition/appointment/page"
    const val appointmentSubmitUrl = "edition/appointment/submit"
    const val addressPageUrl = "edition/address/page"
    const val addressSubmitUrl = "edition/address/submit"
    const val cardDetailsTriggerPageUrl = "edition/card_details/trigger"
    const val cardDetailsOtpGenerateUrl = "edition/card_details/otp/generate"
    const val cardDetailsOtpValidateUrl = "edition/card_details/otp/validate"
    const val cardControlsOtpGenerateUrl = "edition/card_controls/otp/generate"
    const val cardControlsOtpValidateUrl = "edition/card_controls/otp/validate"
    const val rewardsPageUrl = "edition/rewards/page"
    const val rewardsHistoryUrl = "edition/rewards/history"
    const val waitlistPageUrl = "edition/waitlist/page"
    const val placeOrderUrl = "edition/billpay/place_order"
    const val billpayStatusUrl = "edition/billpay/status"
    const val billpayPageUrl = "edition/billpay/page"
    const val inviteFaqUrl = "edition/invite/faq"
    const val REDEEM_ENDPOINT = "edition/redeem/submit"

    // Extras of the edition web view screen (EditionEvlaVanActivity).
    const val KEY_URL = "url"
    const val KEY_LISTEN_URL = "listen_url"
    const val KEY_TITLE = "title"
    const val KEY_POPUP_URL = "popup_url"
    const val KEY_REQUEST_TYPE = "request_type"
    const val KEY_POPUP_DURATION = "popup_duration"

    // Extras of the poller and status screens (EditionPollerActivity).
    const val KEY_POLLER_ENDPOINT = "key_poller_endpoint"
    const val KEY_POLLER_TYPE = "key_poller_type"
    const val KEY_POLLER_REQUEST_MAP = "key_request_map"

    private const val SCREENS = "com.zomato.library.edition"

    /** The screen of each edition deep link page; an unknown page opens the dashboard. */
    private val PAGES = mapOf(
        "dashboard" to "$SCREENS.dashboard.views.EditionDashboardActivity",
        "onboarding" to "$SCREENS.onboarding.views.EditionOnboardingActivity",
        "address" to "$SCREENS.address.views.EditionAddressActivity",
        "status" to "$SCREENS.status.views.EditionStatusActivity",
        "poller" to "$SCREENS.poller.EditionPollerActivity",
        "form" to "$SCREENS.form.views.EditionFormActivity",
        "card_activation" to "$SCREENS.cardactivation.EditionCardActivationActivity",
        "card_settings" to "$SCREENS.cardsettings.EditionCardSettingsActivity",
        "card_success" to "$SCREENS.cardsuccess.EditionCardSuccessActivity",
        "card_tracking" to "$SCREENS.cardtracking.EditionCardTrackingActivity",
        "pay_bill" to "$SCREENS.paybill.EditionPayBillActivity",
        "rewards" to "$SCREENS.reward.EditionRewardActivity",
        "transactions" to "$SCREENS.transactions.EditionTransactionsActivity",
        "waitlist" to "$SCREENS.waitlist.EditionWaitlistActivity",
    )
    private const val DEFAULT_PAGE = "dashboard"
    private const val EVLAVAN_SCREEN = "$SCREENS.evlavan.EditionEvlaVanActivity"

    /**
     * The intents that an edition deep link opens: the app's home screen (when the app has
     * registered its navigator), then the page that the link names, by its first path segment or
     * its "page" parameter. The link's query parameters go along as extras in the types that the
     * screens read (see [putParameter]); the poller pages also get the other parameters as the
     * request map that they post.
     */
    @JvmStatic
    fun resolveDeepLink(context: Context, uri: Uri): Array<Intent> {
        val page = uri.pathSegments.firstOrNull() ?: uri.getQueryParameter("page")
        val screen = Intent().setClassName(context, PAGES[page] ?: PAGES.getValue(DEFAULT_PAGE))
        uri.queryParameterNames.forEach { name -> putParameter(screen, name, uri.getQueryParameter(name)) }
        if (page == "status" || page == "poller") {
            val body = HashMap<String, Any?>()
            uri.queryParameterNames.filter { it != KEY_POLLER_ENDPOINT && it != KEY_POLLER_TYPE }
                .forEach { body[it] = uri.getQueryParameter(it) }
            screen.putExtra(KEY_POLLER_REQUEST_MAP, body)
            // The status page polls for a status unless the link names another type.
            if (!screen.hasExtra(KEY_POLLER_TYPE) && page == "status") screen.putExtra(KEY_POLLER_TYPE, EditionPollerType.STATUS)
        }
        val home = navigator?.getLaunchIntent(context)
        return if (home != null) arrayOf(home, screen) else arrayOf(screen)
    }

    /**
     * A link parameter as its screen reads it: the onboarding card type as an [EditionCardType]
     * (by its type, e.g. "premium", or its name), the poller type as an [EditionPollerType], the
     * dashboard's and the waitlist's flags as booleans, anything else as a string.
     */
    private fun putParameter(screen: Intent, name: String, value: String?) {
        when (name) {
            "card_type" -> screen.putExtra(name, EditionCardType.values()
                .firstOrNull { it.type.equals(value, true) || it.name.equals(value, true) } ?: EditionCardType.INVALID)
            KEY_POLLER_TYPE -> EditionPollerType.values().firstOrNull { it.name.equals(value, true) }
                ?.let { screen.putExtra(name, it) }
            EditionDashboardFragment.KEY_ACTIVATE_CARD_POSTBACK, "first_visit" -> screen.putExtra(name, value.equals("true", true))
            else -> screen.putExtra(name, value)
        }
    }

    /** Runs a click action through the app; nothing happens without an action or a navigator. */
    @JvmStatic
    fun routeDeepLink(link: ActionItemData?, activity: Activity) {
        link ?: return
        navigator?.handleAction(activity, link)
    }

    /** The intent of the edition web view, which loads url and watches for listenUrl. */
    @JvmStatic
    fun buildEvlaVanIntent(
        context: Context,
        url: String?,
        listenUrl: String?,
        title: String?,
        popupUrl: String?,
        requestType: String?,
        popUpDuration: Int?,
    ): Intent = Intent().setClassName(context, EVLAVAN_SCREEN).apply {
        putExtra(KEY_URL, url)
        putExtra(KEY_LISTEN_URL, listenUrl)
        putExtra(KEY_TITLE, title)
        putExtra(KEY_POPUP_URL, popupUrl)
        putExtra(KEY_REQUEST_TYPE, requestType)
        popUpDuration?.let { putExtra(KEY_POPUP_DURATION, it) }
    }

    /**
     * Opens the app's OTP screen for the phone that the server asks to verify; postBody (the
     * collected form values) goes along to be posted with the OTP. The result comes back to the
     * activity under requestCode. Nothing happens without a navigator.
     */
    @JvmStatic
    fun showPhoneVerification(
        context: Activity,
        requestCode: Int,
        verificationModel: EditionPhoneVerificationModel,
        postBody: HashMap<String, Any>?,
    ) {
        navigator?.startVerification(
            context,
            requestCode,
            verificationModel.phoneNumber ?: "",
            verificationModel.requestID ?: 0,
            verificationModel.countryID?.toIntOrNull() ?: 0,
            verificationModel.countryISDCode ?: "",
            5,
            null,
            verificationModel.otpReferenceNumber,
            verificationModel.titleData?.text,
            verificationModel.pageTitle?.text,
            postBody,
            true,
        )
    }
}
