/*
 * Shows a dine payment status screen in a single fragment container, taking its
 * DinePaymentStatusInitModel from the "init_model" intent extra and closing at once when that
 * extra is missing. It also acts as a ComponentLocator that returns itself for MessageCallback and
 * StatusBarHost, so the hosted fragment can ask it to close or to recolour the status bar. Every
 * close path runs through onBackPressed, which calls the SDK delegate's finishLogin before
 * finishing.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.utils.ViewUtils

import app.location.MessageCallback
import app.ui.WindowUtils
import app.ui.base.BaseActivity
import app.ui.base.ComponentLocator
import app.ui.base.StatusBarHost
import f.j.b.f.h.a.um

class DinePaymentStatusActivity :
    BaseActivity(),
    ComponentLocator,
    MessageCallback,
    StatusBarHost {

    /**
     * Called from onCreate with false when restoring and from onNewIntent with the default true;
     * the fragment gets the same model object read here.
     */
    fun loadInitModel(addFragment: Boolean = true) {
        val initModel = intent.getSerializableExtra("init_model") as? DinePaymentStatusInitModel
        if (initModel != null) {
            WindowUtils.setLightStatusBar(this)
            window.statusBarColor = resources.getColor(R.color.sushi_white)
            // Each new intent adds another fragment on top of any already in the container; none
            // is replaced. A recreated screen keeps the fragment that was restored.
            if (addFragment) supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    DinePaymentStatusFragment.newInstance(initModel),
                    "DinePaymentStatusFragment"
                )
                .commit()
        } else {
            // With no model there is nothing to show, so the screen closes instead of showing an
            // empty container.
            finish()
        }
    }

    /**
     * Switches to dark status bar icons, then fades the bar colour from its current value to the
     * config colour over 300 ms.
     */
    override fun setStatusBarConfig(statusBarConfig: StatusBarConfig) {

        WindowUtils.clearLightStatusBar(this)

        // Start from the current status bar colour while the activity is alive, black otherwise.
        var startColor = resources.getColor(com.zomato.ui.lib.R.color.sushi_black)
        if (!isFinishing && !isDestroyed) {
            window?.let { startColor = it.statusBarColor }
        }

        ValueAnimator.ofArgb(startColor, statusBarConfig.statusBarColor).apply {
            addUpdateListener {
                window.statusBarColor = it.animatedValue as Int
            }
            duration = 300
            start()
        }
    }

    /**
     * Each branch tests clazz.isAssignableFrom, so a request for MessageCallback, StatusBarHost or
     * a supertype of either (for example Any) returns this activity, and any other class gets
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        return if (clazz.isAssignableFrom(MessageCallback::class.java)) {
            this as T
        } else if (clazz.isAssignableFrom(StatusBarHost::class.java)) {
            this as T
        } else {
            null
        }
    }

    override fun resetStatusBar() {
        um.Z(this)
    }

    /**
     * The identifier is ignored, so any message, including the fragment's "Init model is missing",
     * closes the screen.
     */
    override fun onMessage(identifier: String) {
        onBackPressed()
    }

    /**
     * The guard keeps finishLogin from running a second time while the activity is already
     * finishing or destroyed.
     */
    override fun onBackPressed() {
        if (!isFinishing && !isDestroyed) {
            OrderSDK.getInstance().sdkDelegate?.finishLogin(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        loadInitModel(savedInstanceState == null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadInitModel()
    }

    companion object IntentFactory {
        fun createIntent(context: Context, initModel: DinePaymentStatusInitModel): Intent {
            val intent = Intent(context, DinePaymentStatusActivity::class.java).apply {
                putExtra("init_model", initModel)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // NEW_TASK together with CLEAR_TASK starts this activity as the root of a fresh
                // task and removes the activities already in it; this also lets a non-activity
                // context launch it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            return intent
        }
    }
}
