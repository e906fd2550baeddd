/*
 * Hosts the card tracking screen and handles the OTP verification result that comes back to it.
 * onCreate installs a toolbar with a close icon and places an EditionCardTrackingFragment in the
 * container. bindText is the EditionFooterListener hook that sets the toolbar title. When a
 * successful result arrives, onActivityResult parses the JSON into an
 * EditionCardTrackingPageOTPPostResponse. It then walks the multiNextAction list to navigate,
 * publish page refreshes or hand actions to EditionOverlayHelper, and finally closes the activity.
 */
package com.zomato.library.edition.cardtracking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import app.events.Event
import app.events.EventBusImpl
import app.network.ResponseParser
import app.edition.router.EditionDeepLinkRouter
import app.cardactivation.ToolbarCloseListener
import app.edition.overlay.EditionOverlayHelper
import app.edition.form.interaction.CanonicalKeyProvider
import edition.repository.EditionFooterListener
import app.ui.base.BaseActivity
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.views.EditionDashboardActivity
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import java.util.ArrayList

class EditionCardTrackingActivity : BaseActivity(), EditionFooterListener {

    /**
     * Assigned in onCreate; until then, toolbar calls made through the safe-call operator do
     * nothing.
     */
    var toolbar: EditionToolbar? = null

    fun showToast(message: String?) {
        // Toasts are skipped once the activity is finishing or destroyed, and for null or empty
        // messages, so late results never toast on a dead window.
        val safeContext = if (!isFinishing && !isDestroyed) this else null
        if (safeContext == null || message.isNullOrEmpty()) return
        Toast.makeText(safeContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun bindText(title: TextData) {
        // Wraps the title in ZTextData before setting it; nothing happens if the toolbar has not
        // been bound yet.
        toolbar?.setToolbarTitle(ZTextData.create(25, title))
    }

    override fun bindButton(buttonData: ButtonData) {
    }

    override fun onRetry() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 9779 is handled; any other request, or a cancelled
        // result, runs only the super call.
        if (requestCode == 9779 && resultCode == Activity.RESULT_OK) {
            // A missing response extra counts as an error: a generic toast is shown and the
            // activity stays open.
            val responseJson = data?.getStringExtra("OTP_VERIFIED_RESPONSE")

            if (responseJson == null) {
                showToast(getString(R.string.error_generic))
                return
            }

            val parsedResponse = ResponseParser.fromJson(responseJson, EditionCardTrackingPageOTPPostResponse::class.java)

            // If the activity is already finishing or destroyed, nothing else runs, including the
            // final finish.
            val safeContext = if (!isFinishing && !isDestroyed) this else null
            if (safeContext == null) return

            // A response that cannot be parsed closes the screen without any message.
            if (parsedResponse == null) {
                finish()
                return
            }

            // Any status other than "success" shows the server message and leaves the activity
            // open.
            if (parsedResponse.status != "success") {
                showToast(parsedResponse.message)
                return
            }

            parsedResponse.multiNextAction?.forEach { actionItem ->
                when (actionItem.type) {
                    "deeplink" -> {
                        // A deeplink action without a DeeplinkActionData URL finishes the activity
                        // and returns from onActivityResult itself, so later actions in the list
                        // are not processed.
                        val url = (actionItem.data as? DeeplinkActionData)?.url ?: return safeContext.finish()
                        if (url.contains("lifecycle", true)) {
                            // activate_card defaults to false when it is absent: a URL with
                            // ?activate_card=true yields true, while one without the parameter
                            // yields false.
                            val isVerifiedForActivation = Uri.parse(url).getBooleanQueryParameter("activate_card", false)
                            val intents = ArrayList<Intent>()
                            val launchIntent = EditionDeepLinkRouter.navigator?.getLaunchIntent(safeContext)
                            val dashboardIntent = EditionDashboardActivity.createIntent(
                                safeContext,
                                isVerifiedForActivation,
                                parsedResponse.bottomSheetData
                            )
                            // The launch intent is added before the dashboard, and only for
                            // activation. With activation and a launch intent there are two
                            // intents; otherwise only the dashboard intent is started.
                            if (isVerifiedForActivation && launchIntent != null) {
                                intents.add(launchIntent)
                            }
                            intents.add(dashboardIntent)
                            // With two intents, startActivities starts both together, leaving the
                            // launch intent beneath the dashboard in the back stack. A single
                            // intent uses startActivity, and both paths use the same fade
                            // animation.
                            if (intents.size > 1) {
                                safeContext.startActivities(
                                    intents.toTypedArray(),
                                    ActivityOptionsCompat.makeCustomAnimation(safeContext, R.anim.fade_in_fast, R.anim.fade_out_fast).toBundle()
                                )
                            } else {
                                safeContext.startActivity(
                                    intents[0],
                                    ActivityOptionsCompat.makeCustomAnimation(safeContext, R.anim.fade_in_fast, R.anim.fade_out_fast).toBundle()
                                )
                            }
                        } else {
                            // Deeplinks whose URL does not contain "lifecycle" (ignoring case) are
                            // handed to EditionOverlayHelper.
                            EditionOverlayHelper.handleActionItem(this, actionItem)
                        }
                    }
                    "refresh_pages" -> {
                        // If actionData is not a List, the cast yields null and the action is
                        // ignored. Entries that are not RefreshPagesData, or whose page data is
                        // not an EditionRefreshPagesModel, are skipped. Each remaining model is
                        // published on the event bus.
                        @Suppress("UNCHECKED_CAST")
                        val refreshList = actionItem.actionData as? List<Any>
                        refreshList?.forEach { item ->
                            val refreshItem = item as? RefreshPagesData
                            val refreshPageData = refreshItem?.refreshPageData as? EditionRefreshPagesModel
                            refreshPageData?.let { EventBusImpl.publish(Event(CanonicalKeyProvider, it)) }
                        }
                    }
                    else -> EditionOverlayHelper.handleActionItem(this, actionItem)
                }
            }

            // Finish activity only after full processing of multiNextAction (including potential navigation)
            safeContext.finish()
        }
    }

    /**
     * Inflates the shared generic layout and wires the close icon to ToolbarCloseListener. It then
     * replaces the container with a new card tracking fragment tagged "CardTracking".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)

        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = ToolbarCloseListener(this)
        toolbar?.showCloseIcon()

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_edition_container,
                EditionCardTrackingFragment().apply {
                    // The fragment gets an empty arguments bundle.
                    arguments = Bundle()
                },
                "CardTracking"
            )
            .commit()
    }

    companion object {

    }
}
