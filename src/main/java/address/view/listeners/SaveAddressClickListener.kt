/*
 * Any click asks the fragment's communicator to dismiss the screen; the clicked view is ignored.
 */
package address.view.listeners

import android.view.View
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment

class SaveAddressClickListener(val fragment: SaveAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.communicator.dismissScreen()
    }
}
