/*
 * Submits the signup sheet only when both email and phone are non-blank, showing a loading state
 * and passing both texts and the country's ISD code, or 0 when the plan section or country is
 * missing.
 */
package app.cyratix.redirect

import android.view.View
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet

class SignupClickListener(
    private val sheet: GenericSignupBottomSheet,
    private val holder: GenericSignupBottomSheet.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!holder.emailEditText.text.isBlank() && !holder.phoneEditText.text.isBlank()) {
            holder.actionButton.setLoading(true)
            sheet.listener?.onSignupSubmitted(
                holder.emailEditText.text,
                holder.phoneEditText.text,
                sheet.suspendedPlanSection?.country?.countryIsdCode ?: 0
            )
        }
    }
}
