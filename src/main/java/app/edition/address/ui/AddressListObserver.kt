/*
 * Replaces all adapter rows with each new list; clearing before inserting stops old rows piling
 * up, and a null list leaves the rows unchanged.
 */
package app.edition.address.ui

import androidx.lifecycle.Observer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.library.edition.address.views.EditionAddressFragment

class AddressListObserver<T>(val fragment: EditionAddressFragment) : Observer<T> {
    override fun onChanged(data: T) {
        (data as List<UniversalRvData>?)?.let {
            fragment.adapter.apply {
                clear()
                insertItems(it)
            }
        }
    }
}
