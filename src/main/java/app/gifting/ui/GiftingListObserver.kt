/*
 * Pushes each new list value into the fragment's adapter, replacing all rows; nothing happens
 * while there is no adapter.
 */
package app.gifting.ui

import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class GiftingListObserver<T>(private val fragment: GiftingFragment) : Observer<T> {
    override fun onChanged(items: T) {
        fragment.adapter?.replaceItems(items as List<UniversalRvData>)
    }
}
