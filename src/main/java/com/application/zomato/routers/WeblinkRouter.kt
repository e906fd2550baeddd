/*
 * Takes incoming web links and routes them inside the app. onCreate tries four login and
 * verification handlers in order, each matched on host plus the first path segment or a type query
 * parameter. A match finishes the activity and sets handled, which skips the later checks. Any
 * other link logs a weblink_open analytics event. It then either opens the URL in a browser when
 * force_browser is 1, or asks DeeplinkApi to resolve the path and query into an app deep link,
 * with the callback given this activity. The pending lookup is cancelled in onStop, and links with
 * no data, no host, a foreign host or no path fall back to Splash.
 */
package com.application.zomato.routers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import app.analytics5.ZAnalyticEvent
import app.config.token.NetworkUtils
import app.ui.base.BaseActivity
import app.deeplink.menu.LoggingCallback
import app.deeplink.menu.WeblinkResponseCallback
import app.routers.deeplink.DeeplinkApi
import app.bridge.AppUtils
import app.util.UrlUtils
import app.util2.CommonHelpers
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.routers.data.DeeplinkResponse
import com.application.zomato.routers.webview.ZFallbackWebviewActivity
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.model.LoginData
import retrofit2.Call
import support.navigation.NavigationHelpers
import java.util.HashMap

class WeblinkRouter : BaseActivity() {
    companion object {
        /**
         * Used when force_browser is absent; any value other than 1 leads to normal routing.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created lazily, so the service is only built for email verification or a deep link lookup.
     */
    private val routerApiService by lazy {
        RetrofitHelper.createService(DeeplinkApi::class.java)
    }

    /**
     * Kept so onStop can cancel the lookup if the activity stops before the response arrives.
     */
    private var pendingRequest: Call<DeeplinkResponse>? = null

    private fun isAppHost(host: String?, domain: String): Boolean {
        if (host == null) return false
        // Case-insensitive exact or subdomain match: "m.foodapp.example" matches
        // "foodapp.example", but "xfoodapp.example" does not, because the suffix check needs the
        // leading dot.
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }

    fun navigateToTour(activity: Activity) {
        activity.startActivity(Intent(activity, Splash::class.java))
        // Finishing here keeps the router out of the back stack.
        activity.finish()
    }

    fun openUrl(url: String, title: String?, openInChrome: Boolean) {
        // Unsupported URLs end the task with nothing opened.
        if (!UrlUtils.isSupportedUrl(url)) {
            finishAndRemoveTask()
        } else {
            if (openInChrome) {
                val uri = Uri.parse("googlechrome://navigate?url=" + url)
                val i = Intent()

                i.data = uri
                // A null result means no installed app handles the browser scheme, so the in-app
                // fallback web view is used with the same url and title.
                if (i.resolveActivity(packageManager) != null) {
                    startActivity(i)
                } else {
                    startWithHomeInStack(this, Intent(this, ZFallbackWebviewActivity::class.java).also {
                        it.putExtra("url", url)
                        it.putExtra("title", title)
                    })
                }
            } else {
                startWithHomeInStack(this, WebViewActivity.newIntent(this, url, title))
            }
            // Reached on every supported URL, so the router closes once the target is launched.
            finish()
        }
    }

    /**
     * Passes the intents through so the home screen sits beneath them in the back stack.
     */
    fun startWithHomeInStack(activity: Activity, vararg intents: Intent) {
        NavigationHelpers.startActivitiesWithHome(activity, *intents)
    }

    /** Hands the app deep link that the weblink resolved to on to the deep link router. */
    fun startDeepLinkRouter(deeplinkUrl: String) {
        startActivity(Intent(this, DeepLinkRouter::class.java).also {
            // Sent as a VIEW intent with the deep link as data, matching how an external link
            // would reach DeepLinkRouter.
            it.action = Intent.ACTION_VIEW
            it.data = Uri.parse(deeplinkUrl)
        })
    }

    fun showToast(message: String?) {
        // Skipped when the activity is closing or the message is null or empty.
        if (!isFinishing && !isDestroyed && !message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank)
        val intent = intent
        val uri = intent.data

        // An intent with no data has nothing to route, so the user goes to Splash.
        if (uri == null) {
            navigateToTour(this)
            return
        }

        // Set by whichever block matches, so at most one of the four handlers below runs.
        var handled = false
        uri.run {
            // True only when the first path segment is "otp_login", ignoring case; it also decides
            // which query parameter is read as the hash.
            val otpNewEnabled = "otp_login".equals(pathSegments?.firstOrNull(), true)
            if (isAppHost(host, "foodapp.example") && pathSegments?.isEmpty() == false &&
                (otpNewEnabled || "otp_login_mobile".equals(pathSegments?.firstOrNull(), true))) {
                // verify otp login link

                if (AppUtils.isLoggedIn()) {
                    // A logged-in user gets a toast and is sent home instead of starting a second
                    // login.
                    CommonHelpers.openWeblinkText(R.string.already_logged_in_toast,
                        "ResourceUtils.getString(\u2026.already_logged_in_toast)", this@WeblinkRouter)
                    startWithHomeInStack(this@WeblinkRouter)
                } else {
                    // Missing parameters become empty strings, so the isEmpty check below treats
                    // them as invalid.
                    val otp = getQueryParameter("token") ?: ""
                    val otpHash = getQueryParameter(if (otpNewEnabled) "" else "hash") ?: ""

                    if (!TextUtils.isEmpty(otpHash) && !TextUtils.isEmpty(otp)) {
                        val logIn = ZomatoActivity.createIntent(
                            this@WeblinkRouter,
                            "OTPLoginRouting"
                        )
                        logIn.putExtra(
                            "login_data",
                            LoginData(otpHash, otp)
                        )
                        startActivity(logIn)
                    } else {
                        CommonHelpers.openWeblinkText(R.string.invalid_link_clicked,
                            "ResourceUtils.getString(\u2026ing.invalid_link_clicked)", this@WeblinkRouter)
                    }
                }

                // Runs after every branch of this block, logged in or not.
                finish()
                handled = true
            }
        }
        if (handled) {
            return
        }

        uri.run {
            if (isAppHost(host, "foodapp.example") && pathSegments?.isEmpty() == false
                && "verify_email_mobile_login".equals(pathSegments?.firstOrNull(), true)) {

                val otp = getQueryParameter("token") ?: ""

                // The verification call is fire-and-forget; its result does not affect where the
                // user is sent.
                if (!TextUtils.isEmpty(otp)) {
                    // click verification link of new email
                    routerApiService.verifyEmail(otp, NetworkUtils.getVersionMap()).enqueue(LoggingCallback())
                }

                // Logged-in users go home; others see the login screen only when a token was
                // present.
                if (AppUtils.isLoggedIn()) {
                    startWithHomeInStack(this@WeblinkRouter)
                } else {

                    if (!TextUtils.isEmpty(otp)) {
                        val logIn = ZomatoActivity.createIntent(
                            this@WeblinkRouter,
                            "VerifyEmailRouting"
                        )

                        startActivity(logIn)
                    } else {
                        CommonHelpers.openWeblinkText(R.string.invalid_link_clicked,
                            "ResourceUtils.getString(\u2026ing.invalid_link_clicked)", this@WeblinkRouter)
                    }
                }

                finish()
                handled = true
            }
        }
        if (handled) {
            return
        }

        uri.run {
            // A "signin.foodapp.example" host also passes the "foodapp.example" check, so such a
            // link is taken by the earlier blocks if its first segment is "otp_login",
            // "otp_login_mobile" or "verify_email_mobile_login".
            if (isAppHost(host, "signin.foodapp.example") && pathSegments?.isEmpty() == false
                && getQueryParameter("type") == "email") {
                val loginHash = getQueryParameter("token") ?: ""
                val loginToken = getQueryParameter("email") ?: ""
                val userName = getQueryParameter("") ?: ""

                if (AppUtils.isLoggedIn()) {
                    CommonHelpers.openWeblinkText(R.string.already_logged_in_toast,
                        "ResourceUtils.getString(\u2026.already_logged_in_toast)", this@WeblinkRouter)
                    startWithHomeInStack(this@WeblinkRouter)
                } else {

                    if (!TextUtils.isEmpty(loginToken) && !TextUtils.isEmpty(loginHash)
                        && !TextUtils.isEmpty(userName)) {
                        val logIn = ZomatoActivity.createIntent(
                            this@WeblinkRouter,
                            "OTPLoginRouting"
                        )
                        logIn.putExtra(
                            "login_data",
                            LoginData(loginToken, loginHash)
                        )
                        startActivity(logIn)
                    } else {
                        CommonHelpers.openWeblinkText(R.string.invalid_link_clicked,
                            "ResourceUtils.getString(\u2026ing.invalid_link_clicked)", this@WeblinkRouter)
                    }
                }

                finish()
                handled = true
            }
        }

        if (handled) {
            return
        }

        uri.run {
            // Unlike the email case, hash and token are passed as separate extras rather than as
            // LoginData.
            if (isAppHost(host, "signin.foodapp.example") && pathSegments?.isEmpty() == false
                && getQueryParameter("type") == "phone") {
                val otp = getQueryParameter("token") ?: ""
                val otpHash = getQueryParameter("hash") ?: ""
                val userName = getQueryParameter("") ?: ""

                if (AppUtils.isLoggedIn()) {
                    CommonHelpers.openWeblinkText(R.string.already_logged_in_toast,
                        "ResourceUtils.getString(\u2026.already_logged_in_toast)", this@WeblinkRouter)
                    startWithHomeInStack(this@WeblinkRouter)
                } else {

                    if (!TextUtils.isEmpty(otp) && !TextUtils.isEmpty(otpHash)
                        && !TextUtils.isEmpty(userName)) {
                        val logIn = ZomatoActivity.createIntent(
                            this@WeblinkRouter,
                            "OTPLoginRouting"
                        )
                        logIn.putExtra("hash", otpHash)
                        logIn.putExtra("token", otp)

                        startActivity(logIn)
                    } else {
                        CommonHelpers.openWeblinkText(R.string.invalid_link_clicked,
                            "ResourceUtils.getString(\u2026ing.invalid_link_clicked)", this@WeblinkRouter)
                    }
                }

                finish()
                handled = true
            }
        }

        if (handled) {
            return
        }

        // The bundle holds only the url key, so the event data becomes a one-entry map from "url"
        // to the full link string.
        val logBundle = Bundle().also {
            it.putString("url", "$uri")
        }
        val eventData = HashMap<String, Any>()
        logBundle.keySet()?.forEach {
            logBundle.get(it)?.let { value ->
                eventData[it] = value
            }
        }
        val eventBuilder = ZAnalyticEvent.builder()
        eventBuilder.firebaseEnabled = true
        eventBuilder.eventName = "weblink_open"
        eventBuilder.eventData = eventData
        ZomatoApp.instance.trackEvent(eventBuilder.build())

        // Parsed only when the parameter is present; for example "?force_browser=1" sends the link
        // to openUrl with the browser flag set, and a missing parameter yields 0.
        val forceBrowser = if (uri.queryParameterNames?.contains("force_browser") == true)
            uri.getQueryParameter("force_browser")?.toInt()
        else DEFAULT_VALUE
        if (forceBrowser == 1) {
            openUrl("$uri", null, true)
            return
        }

        when {
            uri.host == null -> navigateToTour(this)
            // A link on another host is logged as an exception before falling back to Splash.
            !isAppHost(uri.host, "foodapp.example") -> {
                ZCrashLogger.logException(IllegalArgumentException("Weblink Router opened with unsupported URL = $uri"))
                navigateToTour(this)
            }
            else -> {
                uri.let {
                    ZCrashLogger.logMessage("Router : Opened with $uri")
                    // A bare app-domain link with no path has nothing to resolve.
                    if (it.pathSegments.size == 0) {
                        navigateToTour(this)
                        return
                    }
                    val path = it.path
                    if (path != null) {
                        // The lookup key is the path followed directly by the raw query string, or
                        // the path alone when there is no query.
                        val deepLinkUrl = StringBuilder(path)
                            .append(it.query ?: "").toString()
                        // Stored so the request can be cancelled; the callback receives this
                        // activity and the same key.
                        pendingRequest = routerApiService.fetchAppDeeplinks(deepLinkUrl)
                        pendingRequest?.enqueue(WeblinkResponseCallback(this, deepLinkUrl))
                    } else {
                        navigateToTour(this)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops a deep link lookup still in flight when the activity leaves the screen.
        pendingRequest?.cancel()
    }
}
