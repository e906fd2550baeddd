/*
 * Hosts one GoldPlanPageFragment in the container and serves as its link to the rest of the app.
 * Calls meant for the fragment (dialog dismissal, progress, error, unlock pending) are looked up
 * by tag and passed on only while it is added. Location and login listener registration goes to
 * shared LocationController and EventBus instances. A login request stores a post-login callback,
 * which onActivityResult runs on success and then clears. Choosing a plan returns its id to the
 * caller and finishes, and the event subscription made in onCreate is removed in onDestroy.
 */
package com.application.zomato.red.planpage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.bridge.AppUtils
import app.commons.page.PageListener as CartView
import app.client.main.utils.FragmentHelper
import app.location.MessageCallback
import app.location.PageKeyProviderC
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import app.location.core.LocationListenerRegistry
import app.renvilin.LoginCallback
import app.menucart.gold.GoldPlanListener
import app.events.Event
import app.events.EventBusImpl
import app.common.account.login.EventBus
import app.feedback.api.UserLoginListener
import app.session.WalletViewModel as UserLoginRegistry
import app.ui.base.ComponentLocator
import app.ui.base.ToolbarActivity
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import f.j.b.f.h.a.um
import kotlinx.android.synthetic.main.activity_gold_plan_page.*

class GoldPlanPageActivity : ToolbarActivity(), ComponentLocator, MessageCallback,
    LocationListenerRegistry, LoginCallback, UserLoginRegistry, CartView, GoldPlanListener {

    // Lets collaborators ask the activity for any interface it implements, returning null when the
    // activity is not an instance of the requested class.
    override fun <T> get(clazz: Class<T>): T? = if (clazz.isInstance(this)) this as T else null
    // Rebuilds the toolbar with the given title and a navigation action that closes the activity.
    override fun showError(title: String) {
        setupToolbarWithIcon(
            findViewById(R.id.toolbar),
            title,
            0
        ) { finish() }
    }

    // Location listeners live in the shared controller, not in the activity, so each add needs a
    // matching remove.
    private val observers: LocationController = LocationController.getInstance()
    private val loginCallbacks = EventBus.getInstance()

    override fun addLocationListener(observer: LocationChangeListener) {
        observers.addLocationListener(observer)
    }
    // Only a message carrying the fragment's tag closes the activity, and other identifiers are
    // ignored.
    override fun onMessage(identifier: String) {
        if (identifier == GoldPlanPageFragment.TAG) {
            finish()
        }
    }
    // This and the other forwarding calls do nothing when the fragment is missing, is of another
    // type, or is not attached.
    override fun onDialogDismissed() {
        val tag = FragmentHelper.findFragmentByTag(this, GoldPlanPageFragment.TAG)
        (tag as? GoldPlanPageFragment?)?.takeIf { it.isAdded }?.onDialogDismissed()
    }

    override fun hideProgress() {
        val tag = FragmentHelper.findFragmentByTag(this, GoldPlanPageFragment.TAG)
        (tag as? GoldPlanPageFragment?)?.takeIf { it.isAdded }?.hideProgress()
    }

    override fun showError() {
        val tag = FragmentHelper.findFragmentByTag(this, GoldPlanPageFragment.TAG)
        (tag as? GoldPlanPageFragment?)?.takeIf { it.isAdded }?.showError()
    }

    override fun addUserLoginCallback(userLoggedInCallBack: UserLoginListener) {
        loginCallbacks.register(userLoggedInCallBack)
    }

    override fun removeUserLoginCallback(userLoggedInCallBack: UserLoginListener) {
        loginCallbacks.unregister(userLoggedInCallBack)
    }

    override fun removeLocationListener(observer: LocationChangeListener) {
        observers.removeLocationListener(observer)
    }

    override fun markGoldUnlockPending() {
        val tag = FragmentHelper.findFragmentByTag(this, GoldPlanPageFragment.TAG)
        (tag as? GoldPlanPageFragment?)?.takeIf { it.isAdded }?.goldUnlockPending = true
    }
    // Kept from showWithContext until the matching activity result, and reset after that result
    // whether or not login succeeded.
    private var postLoginCallback: ((Context) -> Unit)? = null
    override fun showWithContext(onPostLogin: ((Context) -> Unit)?, isCartRequest: Boolean?) {
        postLoginCallback = onPostLogin
        AppUtils.openZomatoActivity(true, this, "GoldPlanPage")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled, and the stored callback runs with the activity as its
        // Context only on RESULT_OK.
        if (requestCode == 19993) {
            if (resultCode == RESULT_OK) {
                postLoginCallback?.apply {
                    this.invoke(this@GoldPlanPageActivity)
                }

            }
            postLoginCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gold_plan_page)
        setupToolbarWithIcon(
            findViewById(R.id.toolbar),
            "",
            0
        ) { finish() }

        // Sets whether the activity was started for a result before the extras go to the fragment,
        // so the fragment's arguments carry this flag.
        intent?.putExtra("start_for_result", callingActivity != null)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.container,
            GoldPlanPageFragment.newInstance(intent?.extras),
            GoldPlanPageFragment.TAG
        )
        // After recreation the fragment manager restores the fragment itself, so committing again
        // would add a second copy. The transaction is therefore left uncommitted.
        if (savedInstanceState == null) transaction.commit()

        // Paired with the unsubscribe in onDestroy so the listener does not outlive the activity.
        EventBusImpl.subscribe(PageKeyProviderC, resultListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusImpl.unsubscribe(PageKeyProviderC, resultListener)
    }

    override fun onGoldPlanUpdated(itemID: Int, result: GoldPlanResult) {
        // Returns the selected plan id to the caller under "plan_selected" before the page closes.
        setResult(
            RESULT_OK,
            Intent().putExtra("plan_selected", result.planId)
        )
        finish()
    }

    // Each event published for the subscribed key calls into um with this activity, and the event
    // payload itself is not read.
    private val resultListener: Observer<Event> = Observer {
        um.D2(this)
    }

    companion object

}
