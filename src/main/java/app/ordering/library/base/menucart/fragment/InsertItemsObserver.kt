package app.ordering.library.base.menucart.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Puts the rows that the cart's view model sends (the recommendations, wrapped in a live data) in
 * after the cart items; a missing list adds nothing.
 */
class InsertItemsObserver(private val fragment: CartFragment) : Observer<LiveData<List<UniversalRvData>>?> {

    override fun onChanged(value: LiveData<List<UniversalRvData>>?) {
        fragment.insertItemsAfterCartItems(value?.value)
    }
}
