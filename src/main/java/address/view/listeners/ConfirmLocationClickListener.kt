/*
 * Any click asks the fragment's view model to hide the keyboard; the clicked view is ignored and
 * may be null.
 */
package address.view.listeners

import android.view.View
import app.core.click.listener.ClickListener
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationClickListener(val fragment: ConfirmLocationFragment) : ClickListener {
    override fun onClick(view: View?) {
       fragment.viewmodel.hideKeyboard()
    }
}
