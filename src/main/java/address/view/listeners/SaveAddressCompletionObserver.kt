/*
 * Any emission hides the keyboard through the fragment's activity and then dismisses the screen.
 * Both steps run only while the fragment is still added.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import app.utils.KeyboardHelper
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment

class SaveAddressCompletionObserver<T>(val fragment: SaveAddressFragment) : Observer<T> {

    override fun onChanged(i: T) {
        if (fragment.isAdded) {
            KeyboardHelper.hideKeyboard(fragment.activity)
            fragment.communicator.dismissScreen()
        }
    }

}
