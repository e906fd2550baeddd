/*
 * Handles the location prompt's secondary button. It logs the precise-location click, then either
 * opens the button's deeplink or passes its click action to the fragment's action callback, and
 * dismisses the prompt.
 */
package app.menucart.listeners

import android.view.View
import app.common.ActivityUtils
import app.location.LocationAnalytics
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.zomato.ui.lib.data.action.DeeplinkActionData
import f.j.b.f.h.a.um

class LocationPromptClickListener2(
    private val fragment: UpdateLocationPromptFragment,
    private val initModel: UpdateLocationPromptFragment.LocationPromptInitModel?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.context?.let { context ->
            LocationAnalytics.trackHomePreciseLocationClicked(
                um.J2(initModel?.type),
                0
            )
            val local = (initModel?.secondaryButton?.clickAction?.actionData as? DeeplinkActionData)
            // A deeplink URL is used only when it is not blank, so other URLs fall through to the
            // callback path.
            val url = local?.url?.takeIf { !it.isBlank() }
            if (url != null) {
                // The deeplink path returns early from onClick, so the callback is not called on
                // that path.
                ActivityUtils.openDeeplink(
                    context, url, null
                )
                fragment.dismiss()
                return
            }
            // The secondary button's click action is passed through onPrimaryAction; a null model
            // or action is passed on as null.
            fragment.actionCallback?.onPrimaryAction(initModel?.secondaryButton?.clickAction)
            fragment.dismiss()
        }
        // Reached on the callback path and when the fragment has no context; in the no-context
        // case, nothing is tracked or invoked before dismissal.
        fragment.dismiss()
    }
}
