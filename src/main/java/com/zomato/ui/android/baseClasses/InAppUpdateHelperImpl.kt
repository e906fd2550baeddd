/*
 * Singleton that drives a flexible in-app update through the Play Core update manager. onAction
 * asks for update info on the main thread, and UpdateInfoListener starts a flexible update flow
 * when one is available and an activity is still held. Once the install listener reports
 * DOWNLOADED, updateDownloaded is set and an indefinite snackbar is shown; its refresh action logs
 * an analytics event, completes the update and unregisters the listener. As a lifecycle observer,
 * the object re-shows that snackbar on resume, sets itself as the ZalvoRixManager tracker on
 * resume and clears it on pause, and unregisters from the update manager on destroy.
 */
package com.zomato.ui.android.baseClasses

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.zalvorix.ZalvoRixCallback
import app.zalvorix.ZalvoRixManager
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.core.CoreKit
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnFailureListener
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.TaskExecutors
import com.zomato.ui.android.R
import java.lang.ref.WeakReference

object InAppUpdateHelperImpl : LifecycleObserver, InstallStateUpdatedListener, ZalvoRixCallback {
    /**
     * Created once, on first access to the object, from the application context, so it does not
     * hold any single activity.
     */
    var appUpdateManager = AppUpdateManagerFactory.create(CoreKit.getInstance().applicationContext)
    /**
     * Set only in onStateUpdate; once true, every later resume shows the snackbar again.
     */
    var updateDownloaded: Boolean = false
    /**
     * When false, neither a download nor a resume shows the snackbar.
     */
    var snackbarEnabled = true

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun doOnDestroy(){
        appUpdateManager.unregisterListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun doOnPause(){
        // While paused, ZalvoRixManager holds no tracker; doOnResume puts this object back.
        ZalvoRixManager.sInstance.tracker = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun doOnResume(){
        if(updateDownloaded) showUpdateSnackbar()
        ZalvoRixManager.sInstance.tracker = this
    }

    /**
     * Weak, so the singleton does not keep an activity alive; the snackbar and the update flow are
     * skipped when it is null or cleared.
     */
    var activityRef: WeakReference<Activity>? = null

    override fun onStateUpdate(state: InstallState) {
        state?.let { installState ->
            if(installState.installStatus() == InstallStatus.DOWNLOADED){
                updateDownloaded = true
                showUpdateSnackbar()
            }
        }
    }

    // The in_app_update deeplink of the aero bar asks for an update check through this action.
    override fun onAction() {
        // Both listeners run on the main-thread executor, so UpdateInfoListener may start UI work
        // directly.
        appUpdateManager.getAppUpdateInfo()?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateInfoListener)
            ?.addOnFailureListener(TaskExecutors.MAIN_THREAD, FailureListener)
    }

    fun showUpdateSnackbar(){

        if(!snackbarEnabled){
            return
        }

        // The snackbar is attached to the held activity's content view and stays until its action
        // is used or it is dismissed.
        activityRef?.get()?.let { activity ->
            val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.latest_app_downloaded), Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(activity.getString(R.string.refresh), RefreshClickListener)

            val color = androidx.core.content.ContextCompat.getColor(activity.baseContext, R.color.sushi_red_400)
            ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            snackbar.show()
        }
    }

    object RefreshClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            val analyticEvent = AnalyticsEvent.builder()
                .setEventName("inAppUpdate_success_zalvorix")
                .build()

            AnalyticsTracker.trackEvent(analyticEvent, "")

            // completeUpdate installs the downloaded update; afterwards the object stops receiving
            // install-state updates.
            appUpdateManager.completeUpdate()
            appUpdateManager.unregisterListener(InAppUpdateHelperImpl)
        }
    }

    object UpdateInfoListener : OnSuccessListener<AppUpdateInfo> {
        override fun onSuccess(result: AppUpdateInfo?) {
            result?.let {info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                    // With no activity held, the check ends without starting a flow.
                    val activity = activityRef?.get() ?: return
                    // Any exception thrown while starting the flow is caught and dropped, so the
                    // check ends quietly.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            info,
                            AppUpdateType.FLEXIBLE,
                            activity,
                            17363
                        )
                    }
                    catch (e : Exception){
                        // the update flow could not be started; nothing else to do
                    }
                }
            }
        }
    }

    object FailureListener : OnFailureListener {
        override fun onFailure(message: Exception) {
            // a failed update check is ignored
        }
    }

}
