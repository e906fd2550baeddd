package app.ordering.library.base.menucart.fragment

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Puts the rows the cart's view model sends in after the cart items; a null list adds nothing.
 */
class InsertItemsObserver(private val fragment: CartFragment) : Observer<List<UniversalRvData>?> {

    override fun onChanged(value: List<UniversalRvData>?) {
        fragment.insertItemsAfterCartItems(value)
    }
}
