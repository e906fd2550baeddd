/*
 * Handles the reply to the splash screen's login-configuration request. Failures go to onError,
 * while a good reply is timed, saved to Prefs and then picks the splash's next step. Every path
 * that uses the listener casts it to SplashLoginFailureCallback. That listener's splash carries
 * the shared state read and set here: loginConfigStartTime, finishedFlag and navigated.
 */
package app.login

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.application.zomato.activities.Splash
import com.application.zomato.appblocker.CrystalPageConfigItem
import com.zomato.loginkit.model.AllowedLoginsResponse
import app.cache2.AppPreferences
import app.network.ResponseParser
import tracking.events.TrackingHelper
import app.ui.listeners2.SplashLoginCallback
import app.ui.listeners2.SplashLoginFailureCallback
import app.utils.Prefs

class AllowedLoginsCallback(private val callback: LoginRepository.AllowedLoginsListener?) :
    Callback<AllowedLoginsResponse> {
    override fun onFailure(call: Call<AllowedLoginsResponse>?, e: Throwable?) {
        if (callback != null) {
            (callback as SplashLoginFailureCallback).onError(null, e?.message)
        }
    }

    override fun onResponse(
        call: Call<AllowedLoginsResponse>?, response: Response<AllowedLoginsResponse>?
    ) {
        // A null response, a non-2xx status or a missing body all land here, and the reported text
        // is the status code. For example, a server error gives "500" and an empty success gives
        // "200". A null response gives "null", because toString on a null Int? produces that
        // string.
        if (response == null || !response.isSuccessful || response.body() == null) {
            if (callback != null) {
                (callback as SplashLoginFailureCallback).onError(null, response?.code().toString())
            }
        } else {
            val response1: AllowedLoginsResponse? = response.body()
            if (response1 == null) {
                if (callback != null) {
                    (callback as SplashLoginFailureCallback).onError(null, null)
                }
                return
            }
            if (callback == null) return

            // Sends the milliseconds elapsed since loginConfigStartTime; a start of 1000 and a
            // current time of 1350 gives "350".
            TrackingHelper.trackEvent(
                "LoginConfigAPISuccess",
                (System.currentTimeMillis() - (callback as SplashLoginFailureCallback).splash.loginConfigStartTime).toString()
            )
            // Once finishedFlag is true, a reply saves nothing and routes nowhere.
            if (!(callback as SplashLoginFailureCallback).splash.finishedFlag) {
                if (response1.loginOptionButtons != null) {
                    Prefs.putString("login_buttons", ResponseParser.toJson(response1))
                }
                if (response1.oauthEnabled != null) {
                    Prefs.putBoolean("oauth_enabled", response1.oauthEnabled!!)
                }

                // Only non-null entries of type "crystal" that hold a CrystalPageConfigItem can
                // set is_v2_flow, and a later match overwrites an earlier one.
                if (response1.pageConfig != null) {
                    for (i in response1.pageConfig!!.indices) {
                        if (response1.pageConfig!![i] != null) {
                            if ("crystal" == response1.pageConfig!![i].type && response1.pageConfig!![i].pageConfigItemData is CrystalPageConfigItem) {
                                val crystalPageConfigItem =
                                    response1.pageConfig!![i].pageConfigItemData as CrystalPageConfigItem
                                if (crystalPageConfigItem.isCrystalV2 != null) {
                                    Prefs.putBoolean(
                                        "is_v2_flow", crystalPageConfigItem.isCrystalV2!!
                                    )
                                }
                            }
                        }
                    }
                }


                // With skipLogin true and uid 0, navigated is set and login details are fetched
                // for the same splash, leaving finishedFlag unset. A null or false skipLogin sets
                // finishedFlag and routes at once.
                if (response1.skipLogin == true && AppPreferences.getUid() == 0) {
                    (callback as SplashLoginFailureCallback).splash.navigated = true
                    LoginRepository().fetchLoginDetails(
                        SplashLoginCallback(
                            (callback as SplashLoginFailureCallback).splash
                        )
                    )
                } else {
                    (callback as SplashLoginFailureCallback).splash.finishedFlag = true
                    Splash.routeToNextScreen((callback as SplashLoginFailureCallback).splash)
                }
            }
        }
    }

}
