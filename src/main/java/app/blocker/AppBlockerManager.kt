/*
 * Shows a web-view blocker dialog based on the start.json response and the host activity's
 * lifecycle. onResume triggers loadStartJson, whose StartJsonCallback stores the result in the
 * shared BlockerRepository and calls target.onClick2, and StartResponseCallback then calls
 * showBlockerIfNeeded. onPause stores the activity weakly and also calls showBlockerIfNeeded,
 * since a dialog needs both a response and a live activity.
 */
package app.blocker

import android.app.Activity
import app.analytics5.SessionManager
import app.config.token.NetworkUtils
import app.common.account.login.EventBus
import app.common.account.login.UserLoginListener
import app.lifecycle.ActivityLifecycleListener
import app.ui.action.ActionData2
import app.utils.Prefs
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class AppBlockerManager(val repository: BlockerRepository) : UserLoginListener,
    ActivityLifecycleListener {
    private var dialogController: Dismissable? = null
    private var startCallback: ActionData2.ActionCallback? = null
    private var activityRef: WeakReference<Activity>? = null

    init {
        EventBus.getInstance().run {
            if (!listeners.contains(this@AppBlockerManager)) {
                listeners.add(this@AppBlockerManager)
            }
        }
        EventBus.getInstance().register(this)
    }

    override fun onCreate(activity: Activity) {
        // Dismisses any shown dialog and drops the stored activity, so the dialog path in
        // showBlockerIfNeeded stops early until onPause stores one again.
        dialogController?.dismiss()
        activityRef?.clear()
    }

    override fun onStart(activity: Activity) {
        EventBus.getInstance().run {
            listeners.remove(this@AppBlockerManager)
        }
        EventBus.getInstance().unregister(this)
        repository.target = null
        startCallback = null
        repository.isProcessed = true
    }

    override fun onResume(activity: Activity) {
        loadStartJson()
    }

    override fun onPause(activity: Activity) {
        activityRef = WeakReference(activity)
        showBlockerIfNeeded()
    }

    fun showBlockerIfNeeded() {
        val response = repository.startResponse

        // For an invalid access token no dialog is shown: with OAuth on and a stored token the
        // session is cleared, otherwise the current activity, possibly null, is attached to the
        // session API.
        if (repository.startLoaded && response != null && !response.isAccessTokenValid) {
            if (Prefs.getBoolean("oauth_enabled", false)) {
                if (Prefs.getString("zomato_access_token", "").isNotEmpty()) {
                    SessionManager.getInstance().clearSession()
                    return
                }
            }
            SessionManager.getInstance().apply {
                val activity = activityRef?.get()
                api?.attachActivity(activity)
            }
            return
        }

        // Stops unless the activity is alive and the response has a blocker link; isCancellable
        // itself is non-null, so null here means the link is missing.
        activityRef?.get()?.let {
            repository.appBlockerApiResponse?.isCancellable
        } ?: return

        val activityWeakRef = activityRef
        val currentController = dialogController

        val isCancellable = repository.appBlockerApiResponse?.isCancellable ?: false
        val url = repository.appBlockerApiResponse?.link
        val currentWebViewController = currentController as? BlockerDialogController
        // A controller is reused only when both references resolve to the same live activity, and
        // its showDialog then does nothing if it is already shown.
        val isSameActivity = currentWebViewController != null&&activityWeakRef != null&& currentWebViewController.activityRef?.get()!=null&&activityWeakRef.get()!=null&&activityWeakRef.get() == currentWebViewController.activityRef?.get()
        val controller = if (currentWebViewController == null|| !isSameActivity)  BlockerDialogController(
            isCancellable,
            activityWeakRef,
            url
        ) else currentWebViewController

        dialogController = controller
        controller.showDialog()
    }

    fun loadStartJson() {

        val sessionManager = SessionManager.getInstance()
        if (!NetworkUtils.isNetworkConnected(sessionManager.context)) {
            return
        }

        // A failed fetch also sets startLoaded, so nothing is refetched until userHasLoggedIn
        // clears it.
        if (repository.startLoaded || repository.startCall?.isExecuted == true) {
            return
        }

        // Created once and installed as the repository target that StartJsonCallback notifies.
        val callback = startCallback?: StartResponseCallback(this).also { startCallback = it }

        repository.target = callback
        callback.onComplete()

        if (repository.startCall != null && repository.startCall?.isCanceled == false) {
            repository.startCall?.cancel()
        }

        val startApiService = RetrofitHelper.createService(AppStartApi::class.java)
        val versionMap = NetworkUtils.getVersionMap()
        repository.startCall = startApiService.getStartJson(versionMap)
        repository.startCall?.enqueue(StartJsonCallback(repository))
    }

    override fun userHasLoggedIn() {
        repository.startLoaded = false
        loadStartJson()
    }

}
