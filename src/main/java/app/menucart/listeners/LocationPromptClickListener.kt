/*
 * Handles the primary button of the location prompt by trying up to three actions in order. First
 * it opens a non-blank deeplink URL; failing that, for an action type the bridge resolves to
 * location settings, it requests location permission or opens settings; otherwise it hands the
 * click action to the fragment's callback. The click is tracked first, but only when the fragment
 * has a context.
 */
package app.menucart.listeners

import android.view.View
import app.location.LocationAnalytics
import app.core.state.AppBridgeHolder
import app.location.core.LocationController
import com.library.zomato.ordering.location.LocationSettingsActionData
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.zomato.ui.lib.data.action.DeeplinkActionData
import app.permission.PermissionChecker
import app.common.ActivityUtils
import f.j.b.f.h.a.um

class LocationPromptClickListener(
    private val fragment: UpdateLocationPromptFragment,
    private val model: UpdateLocationPromptFragment.LocationPromptInitModel?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.context?.let { context ->
            LocationAnalytics.trackHomePreciseLocationClicked(
                um.J2(model?.type),
                1
            )
            // Set by whichever step handles the click, and each later step runs only while it is
            // still false.
            var actionPerformed = false
            (model?.primaryButton?.clickAction?.actionData as? DeeplinkActionData)?.url?.let { url ->
                if (url.isNotBlank()) {
                    ActivityUtils.openUrl(context, url, null)
                    actionPerformed = true
                }
            }

            if (!actionPerformed) {
                AppBridgeHolder.bridge?.let { bridge ->
                    val type = bridge.resolveType(model?.primaryButton?.clickAction?.actionType ?: "")
                    // The bridge maps the action type string to a class, and only the
                    // location-settings class is handled here, and only while an activity is
                    // attached; otherwise the flag stays false and the callback step runs.
                    if (type == LocationSettingsActionData::class.java) {
                        fragment.activity?.let { activity ->
                            if (!LocationController.isLocationPermissionGranted()) {
                                PermissionChecker.requestLocationPermission(activity)
                            } else {
                                LocationController.getInstance().openLocationSettings(activity)
                            }
                            actionPerformed = true
                        }
                    }
                }
            }

            if (!actionPerformed) {
                fragment.actionCallback?.onSecondaryAction(model?.primaryButton?.clickAction)
                fragment.dismiss()
            }
        }
        // Runs on every click, including when the fragment has no context and nothing above ran.
        fragment.dismiss()
    }
}
