/*
 * Handles taps on the onboarding toolbar icons: the right icon closes the onboarding activity, and
 * the left icon is ignored.
 */
package edition.onboarding.ui

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.ui.lib.data.text.ZIconData

class OnboardingToolbarListener(val activity: EditionOnboardingActivity) :
    EditionToolbar.ToolbarInteraction {
    override fun onRightIconClick(data: ZIconData?) {
        activity.finish()
    }

    override fun onLeftIconClick(data: ZIconData?) {
        // do nothing
    }

}
