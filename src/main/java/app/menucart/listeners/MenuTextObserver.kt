/*
 * Forwards each observed value, cast to TextData, to the menu fragment's communicator to show as a
 * message.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.data.text.TextData

class MenuTextObserver<T>(val fragment: MenuFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        MenuFragment.getCommunicator(fragment).showMessage(t as TextData)
    }
}
