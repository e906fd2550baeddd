/*
 * Bridges plan-page callbacks to the activity held in activityRef. Location listener add and
 * remove calls go to the shared LocationController, and login listener calls go to the shared
 * EventBus. Login-progress and showcase callbacks look up the GoldPlanPageFragment in that
 * activity and reach it only while the activity is neither finishing nor destroyed and the
 * fragment is added. A plan update instead sets the activity's result and finishes it. Until
 * activityRef is assigned, every activity-based callback does nothing.
 */
package com.application.zomato.pro.homepage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.cyratix.redirect.CartRedirectPresenter
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import app.location.core.LocationListenerRegistry
import app.renvilin.LoginCallback
import app.common.account.login.EventBus
import app.session.LoginStateListener
import app.feedback.api.UserLoginListener
import app.session.WalletViewModel
import com.application.zomato.red.planpage.view.GoldPlanPageFragment
import app.menucart.gold.GoldPlanListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import java.lang.ref.WeakReference

class OldPlanPageFragmentCommunicatorImpl :
    LocationListenerRegistry,
    LoginCallback,
    LoginStateListener,
    CartRedirectPresenter.CartView,
    GoldPlanListener,
    WalletViewModel {

    /**
     * Held weakly, so this object does not keep the activity alive; once the activity is
     * collected, runOnActivity skips its block.
     */
    @JvmField
    var activityRef: WeakReference<AppCompatActivity>? = null
    /**
     * Both registries are singletons fetched once at construction, and the listener methods below
     * pass listeners straight to them.
     */
    @JvmField
    val planObserverRegistry = LocationController.instance()
    @JvmField
    val loginCallbackRegistry = EventBus.getInstance()

    override fun addLocationListener(observer: LocationChangeListener) {
        planObserverRegistry.addLocationListener(observer)
    }

    override fun removeLocationListener(observer: LocationChangeListener) {
        planObserverRegistry.removeLocationListener(observer)
    }

    override fun addUserLoginCallback(userLoggedInCallBack: UserLoginListener) {
        loginCallbackRegistry.register(userLoggedInCallBack)
    }

    override fun removeUserLoginCallback(userLoggedInCallBack: UserLoginListener) {
        loginCallbackRegistry.unregister(userLoggedInCallBack)
    }

    // Runs the block only while the referenced activity is still alive.
    fun runOnActivity(block: AppCompatActivity.() -> Unit) {
        // Inside the block the activity is the receiver, so the fragment lookup, setResult and
        // finish all act on it.
        activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.block()
    }

    override fun postLoginHandlingStarted() {
        runOnActivity {
            GoldPlanPageFragment.findFragment(this)
                ?.takeIf { it.isAdded }
                ?.postLoginHandlingStarted()
        }
    }

    override fun onUserLogin() {
        runOnActivity {
            GoldPlanPageFragment.findFragment(this)
                ?.takeIf { it.isAdded }
                ?.apply {
                    // On login the fragment is only marked with goldUnlockPending set to true; no
                    // fragment method is called here.
                    goldUnlockPending = true
                }
        }
    }

    override fun showcaseClicked() {
        runOnActivity {
            GoldPlanPageFragment.findFragment(this)
                ?.takeIf { it.isAdded }
                ?.showcaseClicked()
        }
    }

    override fun showError(title: String) {
        // no op
    }

    override fun postLoginHandlingFinished() {
        runOnActivity {
            GoldPlanPageFragment.findFragment(this)
                ?.takeIf { it.isAdded }
                ?.postLoginHandlingFinished()
        }
    }

    override fun onGoldPlanUpdated(requestCode: Int, result: GoldPlanResult) {
        runOnActivity {
            // For a result whose planId is 42, the activity returns RESULT_OK with the extra
            // plan_selected set to 42 before it closes.
            setResult(Activity.RESULT_OK, Intent().putExtra("plan_selected", result.planId))
            finish()
        }
    }

    override fun showWithContext(onPostLogin: ((Context) -> Unit)?, isTask: Boolean?) {
        // The call is forwarded only when the activity itself implements LoginCallback; otherwise
        // it is dropped.
        runOnActivity {
            (this as? LoginCallback)?.showWithContext(onPostLogin, isTask)
        }
    }
}
