/*
 * Applies the accept footer data to the fragment's bottom views. It binds the button, styles the
 * ribbon text and sets the ribbon's background colour. A null model leaves these views untouched.
 */
package edition.onboarding.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import edition.footer.models.EditionButtonAcceptFooterModel
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault

class RibbonObserver(val fragment: EditionOnboardingFragment) : Observer<EditionButtonAcceptFooterModel?> {
    override fun onChanged(t: EditionButtonAcceptFooterModel?) {
        t?.let {
            fragment.submitButton?.bindData(it.buttonData)
            // The title is taken from the ribbon model. If the ribbon is null, no title data is
            // passed on.
            fragment.acceptTextView?.setZTextDataDefault(
                ZTextData.create(
                    13,
                    it.ribbonModel?.titleData
                )
            )
            // The colour is applied only while the fragment has an activity. A missing or
            // unresolvable ribbon colour falls back to white.
            fragment.activity?.let { context ->
                fragment.acceptTextView?.setBackgroundColor(
                    getColorFromData(
                        context,
                        it.ribbonModel?.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.color_white)
                )
            }
        }
    }
}
