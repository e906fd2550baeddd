/*
 * Renders the bottom container each time its data changes. The disclaimer text is always
 * rewritten, and a null value rewrites it with a null disclaimer. The first button, if there is
 * one, is bound and given a ButtonClickListener that routes taps back to this observer's fragment.
 */
package app.membership.refund.observers

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class BottomContainerObserver<T>(val fragment : ProMembershipRefundFragment) : Observer<T> {

    override fun onChanged(t: T?) {
        // Disclaimer
        val info = t as RefundMembershipBottomContainerData?
        fragment.requireView().findViewById<ZTextView>(R.id.tv_disclaimer).setZTextDataDefault(ZTextData.create(21, info?.disclaimer, textColor = R.color.sushi_grey_700))

        // Button
        val button = info?.buttons?.getOrNull(0)


        // With no first button the button view is left untouched and keeps its earlier data and
        // click listener; requireView throws if the fragment has no view.
        if(button != null) {
            fragment.requireView().findViewById<ZButton>(R.id.button).setDataWithVisibility(button)
            fragment.requireView().findViewById<ZButton>(R.id.button).setOnClickListener(ButtonClickListener(button, this))
        }


    }
}
