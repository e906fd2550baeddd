/*
 * Forwards a click on any view to a refresh of the owner's outer object, ignoring which view was
 * clicked.
 */
package menucart.customisation

import android.view.View
import app.ui.listeners.ClickListener
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl

class RefreshClickListener(val owner: MenuFragmentViewModelImpl.RefreshOwner) : ClickListener {
    override fun onClick(view: View?) {
        owner.outer.refresh()
    }
}
