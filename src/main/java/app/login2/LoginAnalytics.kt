/*
 * Sends analytics events for the login flow, and every helper ends up in logEvent, which copies up
 * to six string variables onto an AnalyticsEvent builder and sends it. Several helpers add the
 * current place's id and type from LocationController. When no place is set, those values become
 * empty strings, so the event is still sent.
 */
package app.login2

import app.analytics2.AnalyticsEvent
import app.location.core.LocationController

internal object LoginAnalytics {

    fun logNoneSelected(source: String) = logEvent("NoneSelected", source)

    fun logEmailSelected(source: String, intentEmail: String?, intentPhone: String?) = logEvent(
        "EmailSelected", source, intentEmail.orEmpty(), intentPhone.orEmpty()
    )

    @JvmOverloads
    fun logEvent(
        eventName: String?,
        variable1: String? = "",
        variable2: String? = "",
        variable3: String? = "",
        variable4: String? = "",
        variable5: String? = "",
        variable6: String? = "",
    ) = AnalyticsEvent.builder()
        .setEventName(eventName)
        .setVariable1(variable1)
        .setVariable2(variable2)
        .setVariable3(variable3)
        .setVariable4(variable4)
        .setVariable5(variable5)
        .setVariable6(variable6)
        .send()

    fun logLoginPageFeatureTapped(featureType: String, tabId: String?) {
        logEvent("LoginPageFeaturesTapped", featureType, LocationController.place?.placeId.orEmpty(), LocationController.place?.placeType.orEmpty(), tabId.orEmpty())
    }

    /**
     * The slots are filled in this order: method, instant flag ("0" when null), place id, place
     * type, intentOp, then page type. An explicit pageType wins. Otherwise isSignupVscLogin gives
     * "signup" for true, "login" for false and "" for null, so pageType null with isSignupVscLogin
     * true sends "signup".
     */
    fun logLoginSuccessDetailed(loginMethod: String, intentOp: Int, pageType: String? = null, isInstantLogin: Int? = null, isSignupVscLogin: Boolean? = null) {
        val placeId = LocationController.place?.placeId.orEmpty()
        val placeType = LocationController.place?.placeType.orEmpty()
        logEvent("LoginPageLoginSuccess", loginMethod, isInstantLogin?.toString() ?: "0", placeId, placeType, intentOp.toString(), pageType
            ?: (if (isSignupVscLogin == null) "" else (if (isSignupVscLogin) "signup" else "login")))
    }

    fun logLoginThroughMailCtaTapped(ctaType: String) {
        logEvent("LoginThroughMailPageCTATapped", ctaType, LocationController.place?.placeId.orEmpty(), LocationController.place?.placeType.orEmpty())
    }

    fun logLoginThroughMailPageLoaded(pageType: String) {
        logEvent("LoginThroughMailPageLoaded", pageType, LocationController.place?.placeId.orEmpty(), LocationController.place?.placeType.orEmpty())
    }

    fun logCustomEvent(eventName: String, v1: String, v2: String, v3: String, v4: String, v5: String, v6: String) =
        logEvent(eventName, v1, v2, v3, v4, v5, v6)

    fun logLoginSuccess(method: String, intentOp: Int) = logLoginSuccessDetailed(method, intentOp)

    /**
     * A login attempt's outcome: success 1 logs the success event (intentOp defaults to 0), any
     * other value the failure event with the error message.
     */
    @JvmOverloads
    fun logLoginResult(loginMethod: String, success: Int, errorMessage: String?, intentOp: Int? = null, isSignupVscLogin: Boolean? = null) {
        if (success == 1) {
            logLoginSuccessDetailed(loginMethod, intentOp ?: 0, null, null, isSignupVscLogin)
        } else {
            // On failure the error message sits in the second slot, which moves place id and type
            // one slot right of where the success event puts them. A null intentOp is sent as ""
            // here, whereas the success path sends "0".
            logEvent("LoginPageLoginFailure", loginMethod, errorMessage.orEmpty(), LocationController.place?.placeId.orEmpty(),
                LocationController.place?.placeType.orEmpty(), intentOp?.toString().orEmpty())
        }
    }
}
