/*
 * Thank-you screen that hosts one fragment and decides where the user goes on leaving. launch
 * packs the model and params into the intent, and onCreate logs a page-view event before passing
 * both to the fragment as arguments. The back button and the fragment's back icon both end in
 * onMessage, which navigates and then finishes the activity.
 */
package com.application.zomato.red.thankyoupage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics5.CleverTapTracker
import app.ui.base.BaseActivity
import app.common.ActivityUtils
import app.beldavik.TextListener
import app.location.AnalyticsTracker
import app.location.CurrencyFormatter
import com.library.zomato.ordering.common.OrderSDK

class BeldaVikActivity : BaseActivity(), TextListener {

    /**
     * Taken from the model in onCreate so that onBackPressed can pass it to onMessage.
     */
    var crossClickDeepLink: String? = null
    companion object {
        const val KEY_MODEL = "key_model"
        const val KEY_PARAMS = "key_params"

        fun launch(context: Context, model: BeldaVikModel?, params: String? = null, bundle: Bundle? = null) {
            val intent = Intent(context, BeldaVikActivity::class.java)
            intent.putExtra(KEY_MODEL, model)
            intent.putExtra(KEY_PARAMS, params)
            // These extras are merged after the two keys, so a bundle entry with the same name
            // replaces them.
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
    // Opens the deeplink, or hands over to the SDK delegate when there is none, then closes this screen
    override fun onMessage(deeplink: String?) {
        // After finish has run, isFinishing is true, so a repeated call, such as a back press
        // right after the icon click, does nothing.
        this.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            if(deeplink.isNullOrEmpty()) {
                OrderSDK.getInstance().sdkDelegate?.finishLogin(it)
            } else {
                ActivityUtils.openDeepLink(it, deeplink, null)
            }
            it.finish()
        }
    }

    /**
     * super is not called, so leaving always goes through onMessage, which finishes the activity
     * itself.
     */
    override fun onBackPressed() {
        onMessage(crossClickDeepLink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is drawn entirely by the fragment placed in android.R.id.content, so no content
        // view is set (a null view can't be added to the window).

        val bundle = intent.extras
        // getInt returns 0 for a missing key, so planId stays null, and becomes -1, only when the
        // intent has no extras at all.
        var planId: Int? = bundle?.getInt("Plan_Id")
        val transactionId = bundle?.getString("Transaction_ID")
        val subscriptionId = bundle?.getString("Subscription_ID")

        if (planId == null)
            planId = -1

        val isUserLoggedIn = CurrencyFormatter.isUserLoggedIn()

        CleverTapTracker.trackEvent(
            AnalyticsTracker.createEvent(
                "Gold_Thank_You_Page_Viewed"
            ).apply {
                putProperty("Plan_Id", planId)
                putProperty("User_Logged_In", isUserLoggedIn)
                putProperty("Transaction_ID", transactionId)
                putProperty("Subscription_ID", subscriptionId)
            }
        )

        var model: BeldaVikModel? = null
        var params: String? = null
        bundle?.let {
            // The safe cast leaves model null if the extra is absent or has another type.
            model = it.getSerializable(KEY_MODEL) as? BeldaVikModel?
            params = it.getString(KEY_PARAMS)
        }

        crossClickDeepLink = model?.crossClickDeepLink

        val tag = "BeldaVikFragment"
        // After recreation the fragment manager restores the fragment under this tag, so adding it
        // again would stack a second copy.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            val fragment = BeldaVikFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BeldaVikFragment.KEY_MODEL, model)
                    putString(BeldaVikFragment.KEY_PARAMS, params)
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(android.R.id.content, fragment, tag)
            transaction.commitAllowingStateLoss()
        }
    }
}
