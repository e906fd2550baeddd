/*
 * Hosts one CrystalFragmentV2 under the tag "CrystalFragment" and passes activity-level events on
 * to it. The companion launches this activity for logged-in users and CrystalActivity for everyone
 * else. It packs the tab id and flags as extras, and onCreate hands those extras to the fragment
 * as its arguments. Back presses, sheet actions, force-refresh intents and permission results all
 * find the fragment by that tag. A local broadcast receiver is registered only between onStart and
 * onStop, and a new CrystalAnalytics instance is held from onCreate until onDestroy.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.crystal.ui.CrystalEventListener
import app.permission.PermissionChecker
import app.ui.base.BaseActivity
import com.library.zomato.ordering.crystalrevolution.helpers.BackPressHandler
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.view.CrystalActivity
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.zdatakit.common.ZNotification
import crystal.tracking.CrystalAnalytics
import dialog.listeners.PermissionDialogs
import navigation.photos.ServiceHolder

class CrystalActivityV2 :
    BaseActivity(),
    CrystalEventListener,
    ActionsBottomSheet.ActionSheetListener {

    companion object Launcher {
        fun createIntent(
            context: Context?,
            tabID: String,
            sourceZalvorix: Boolean?,
            forceRefresh: Boolean,
            deeplinkParams: Map<String, String>?
        ): Intent {
            // Login state is read when the intent is built, so the target class matches the user's
            // state at that moment, not at launch.
            val isLoggedIn = OrderSDK.getInstance().sdkDelegate.isLoggedIn()
            val intent =
                Intent(
                    context,
                    if (isLoggedIn) {
                        CrystalActivityV2::class.java
                    } else {
                        CrystalActivity::class.java
                    }
                )
            intent.apply {
                putExtra("tabId", tabID)
                putExtra("isSourceZalvorix", sourceZalvorix)
                putExtra("force_refresh", forceRefresh)
                // A map that is not a HashMap fails the cast, so the extra is stored as null and
                // none of its entries reach the screen.
                deeplinkParams?.let { putExtra("deeplink_params", it as? HashMap<String, String>) }
            }
            return intent
        }

        /**
         * Unlike createIntent, this starts the screen at once and stores source_tracking, which
         * refreshPage later reads; with a null context nothing is started.
         */
        fun startCrystal(context: Context?, tabID: String, sourceTracking: String?, flags: Int?) {
            val isLoggedIn = OrderSDK.getInstance().sdkDelegate.isLoggedIn()
            val intent =
                Intent(
                    context,
                    if (isLoggedIn) {
                        CrystalActivityV2::class.java
                    } else CrystalActivity::class.java
                )
            flags?.let { intent.addFlags(it) }
            intent.putExtra("tabId", tabID)
            intent.putExtra("source_tracking", sourceTracking)
            context?.startActivity(intent)
        }
    }

    /**
     * An inner class, so the lambda it forwards each broadcast to can use the activity as its
     * context.
     */
    inner class TabNotificationReceiver(val helper: (Intent) -> Unit) :
        BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            helper(intent)
        }
    }

    // Opens the deep link carried by a tab notification pushed while this screen is visible
    val tabReceiver = TabNotificationReceiver {
        val extras = it.extras
        if (extras?.get("tabNotification") != null) {
            // A value of any other type casts to null, and the blank check below then skips the
            // call.
            val notification: ZNotification? = extras.get("tabNotification") as? ZNotification
            if (!notification?.deepLinkUri.isNullOrBlank()) {
                OrderSDK.getInstance().sdkDelegate?.openLogin(this, notification?.deepLinkUri, extras)
            }
        }
    }

    // Goes back to the screen named by the tracking source, or closes this one
    override fun refreshPage() {
        val sourceData = if (intent != null) intent?.extras?.getString("source_tracking") else null

        val intent =
            if (!sourceData.isNullOrBlank()) {
                // Only "restaurant_context" is mapped to the home key; any other non-blank value
                // is passed to ServiceHolder as the key itself.
                if (sourceData == "restaurant_context") {
                    ServiceHolder.instance?.getIntentFor(
                        "key_interaction_source_home", this
                    )
                } else ServiceHolder.instance?.getIntentFor(sourceData, this)
            } else null

        if (intent != null) {
            // CLEAR_TOP with SINGLE_TOP returns to an existing instance of the target in the back
            // stack and drops the screens above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        // If ServiceHolder has no instance or finds no intent for the key, the screen just closes.
        intent?.let {
            startActivity(it)
        } ?: finish()
    }

    /**
     * Adds a fresh CrystalFragmentV2 for the given tab, with source_tracking set to
     * "Crystal_Switch_Order" and the same tag. It uses add, not replace, so any earlier fragment
     * stays in the container.
     */
    override fun showToast(tabID: String) {
        var ft = supportFragmentManager.beginTransaction()
        ft.add(
            R.id.fragment_container,
            CrystalFragmentV2().apply {
                arguments = Bundle().apply {
                    putString("tabId", tabID)
                    putString("source_tracking", "Crystal_Switch_Order")
                }
            },
            "CrystalFragment"
        )
        ft.commit()
    }

    override fun onSheetAction(actionItemData: ActionItemData, pageId: Any?) {
        val fragment =
            supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2
        // Does nothing when the fragment is missing or has no interaction provider.
        fragment?.let {
            fragment.snippetInteractionProvider?.resolveActionItem(
                actionItemData
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Sends the result to every added fragment, whatever started the request.
        supportFragmentManager.fragments
            .forEach { fragment: Fragment ->
                if (fragment.isAdded) {
                    fragment.onActivityResult(
                        requestCode,
                        resultCode,
                        intent
                    )
                }
            }
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentByTag("CrystalFragment")
        // The fragment gets the first chance; a true result consumes the press, and otherwise
        // refreshPage decides where to go.
        if (fragment != null && fragment is BackPressHandler && (fragment as BackPressHandler).handleBackPress()) {
            return
        }
        this.refreshPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JumboPerfTrace.startTrace("CRYSTAL_SCREEN_RESPONSIVE")
        setContentView(R.layout.activity_crystal_v2)

        // Replaces any existing global analytics instance; onDestroy sets it back to null.
        CrystalAnalytics.instance = CrystalAnalytics()

        // After recreation the fragment manager restores the tagged fragment itself, so this check
        // keeps a second one from being added.
        if (supportFragmentManager.findFragmentByTag("CrystalFragment") !is CrystalFragmentV2) {
            val fragment =
                CrystalFragmentV2().apply {
                    // All launch extras (tabId, force_refresh, deeplink_params, source_tracking)
                    // become the fragment's arguments.
                    arguments = intent?.extras ?: Bundle()
                }
            supportFragmentManager.apply {
                val transaction = beginTransaction()
                transaction.add(R.id.fragment_container, fragment, "CrystalFragment")
                transaction.commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CrystalAnalytics.instance = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only force_refresh is acted on; the other extras of the new intent are not read here.
        if (intent?.getBooleanExtra("force_refresh", false) == true) {
            (
                supportFragmentManager.findFragmentByTag("CrystalFragment")
                    as? CrystalFragmentV2
                )?.refreshFragment(isUserAction = true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only request code 5 is handled; any other code falls through with just the super
            // call.
            5 -> {
                // If the first permission is denied, the storage download message is shown again
                // for permissions[0]. An empty result array, as with an interrupted request, does
                // nothing.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    PermissionDialogs.requestPermission(
                        PermissionChecker.PermissionRequest(
                            permissions[0],
                            this,
                            ResourceHelper.getString(R.string.permission_storage_message_download)
                        ),
                        this,
                        requestCode,
                        true,
                        null
                    )
                } else if (grantResults.isNotEmpty()) {
                    (
                        supportFragmentManager.findFragmentByTag("CrystalFragment")
                            as? CrystalFragmentV2
                        )?.let { fragment ->
                        fragment.snippetInteractionProvider?.let { interactionProvider ->
                            interactionProvider.resolveActionItem(
                                fragment.orderPageActions?.currentState?.downloadInvoiceActionItemData,
                                apiCallListener = fragment.orderPageActions?.currentState?.apiCallActionListener
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Push tab notifications only reach the screen while it is started; broadcasts sent after
        // onStop are missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(tabReceiver, IntentFilter("gcm-push-tab-notification"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tabReceiver)
    }
}
