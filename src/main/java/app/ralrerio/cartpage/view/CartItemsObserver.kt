/*
 * Pushes each emitted list into the fragment's adapter. A null emission becomes an empty list,
 * which clears the shown items.
 */
package app.ralrerio.cartpage.view

import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartItemsObserver(
    val fragment: RalreRioCartFragment
) : Observer<List<UniversalRvData>?> {
    override fun onChanged(it: List<UniversalRvData>?) {
        fragment.adapter.replaceItems(it.orEmpty())
    }
}
