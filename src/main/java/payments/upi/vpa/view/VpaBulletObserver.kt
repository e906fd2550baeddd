/*
 * Renders an observed list of instruction strings into the activity's instructionsText view as
 * bulleted paragraphs, and hides that view when the list is empty.
 */
package payments.upi.vpa.view

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity
import payments.zomato.ui.android.R

class VpaBulletObserver<T>(val activity: VPAVerificationActivity) : Observer<T> {
    override fun onChanged(llInstructionsText: T) {
        // The observed value is cast to a list, so this observer only works when T is a list of
        // strings.
        val instructions = llInstructionsText as List<String?>
        if (instructions.isEmpty()) {
            activity.instructionsText?.visibility = View.GONE
        } else {
            val spannableStringBuilder = SpannableStringBuilder()
            // The bullet's leading margin comes from the payments_10dp dimension, converted to
            // whole pixels.
            val leadingMargin =
                activity.resources.getDimensionPixelOffset(R.dimen.payments_10dp)
            for (i in instructions.indices) {
                val text = instructions[i]
                // A null item is treated as an empty string.
                val spannableString = SpannableString(text.orEmpty())
                spannableString.setSpan(
                    BulletSpan(leadingMargin),
                    0,
                    text.orEmpty().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(spannableString)
                // The blank-line separator goes only between items, so ["A", "B"] becomes A, a
                // blank line, then B, with nothing after B.
                if (i + 1 < instructions.size) {
                    spannableStringBuilder.append("\n\n")
                }
            }
            activity.instructionsText?.visibility = View.VISIBLE
            activity.instructionsText?.text = spannableStringBuilder
        }
    }
}
