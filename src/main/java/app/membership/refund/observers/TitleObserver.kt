/*
 * Passes each non-null title to the fragment's listener through onTextClick. A null title or a
 * missing listener is ignored.
 */
package app.membership.refund.observers

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.ui.lib.data.text.ZTextData

class TitleObserver<T>(val fragment : ProMembershipRefundFragment) : Observer<T> {

    override fun onChanged(t: T?) {
        val title = t as ZTextData?
        if(title != null) {
            fragment.listener?.onTextClick(title)
        }
    }
}
