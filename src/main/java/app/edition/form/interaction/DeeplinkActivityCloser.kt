/*
 * Decides whether a deeplink click should finish the current activity. The decision rests on the
 * activity's type, and for the form activity on which fragment it hosts. Any other action type or
 * activity leaves the screen open.
 */
package app.edition.form.interaction

import android.app.Activity
import com.zomato.library.edition.address.views.EditionAddressActivity
import com.zomato.library.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.form.views.EditionFormActivity
import com.zomato.library.edition.evlavan.EditionEvlaVanActivity
import com.zomato.library.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class DeeplinkActivityCloser {
    fun finishForDeeplink(currentActivity: Activity?, clickAction: ActionItemData?) {
        // A missing activity or action does nothing, and actions whose data is not
        // DeeplinkActionData never finish anything.
        if (currentActivity == null || clickAction == null) return
        val actionData = clickAction.actionData
        if (actionData !is DeeplinkActionData) return
        val shouldFinish = when {
            currentActivity is EditionOnboardingActivity ||
            currentActivity is EditionEvlaVanActivity ||
            currentActivity is EditionAddressActivity ||
            currentActivity is EditionCardSuccessActivity -> true

            // For the form activity the result depends on its hosted fragments, searched in
            // FragmentManager order.
            currentActivity is EditionFormActivity -> {
                // The first form fragment found decides; the KYC options fragment keeps the activity open
                val formFragment = currentActivity.supportFragmentManager.fragments.firstOrNull { fragment ->
                    fragment is EditionBasicFormFragment ||
                    fragment is EditionFormAdditionalFragment ||
                    fragment is EditionScheduleFormFragment ||
                    fragment is EditionKYCOptionsFragment
                }
                // If no matching fragment is found, the activity also stays open. For example,
                // fragments [KYC options, basic form] match KYC first and give false, while [basic
                // form] alone gives true.
                formFragment != null && formFragment !is EditionKYCOptionsFragment
            }

            else -> false
        }
        if (shouldFinish) {
            currentActivity.finish()
        }
    }
}
