/*
 * Observer that replaces the fragment adapter's items with each non-null emitted list; a null
 * emission leaves the current items unchanged.
 */
package user.profile.view

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.user.view.FwUserProfileFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ProfileItemsObserver<T>(
    val fragment: FwUserProfileFragment
) : Observer<T> {
    override fun onChanged(t: T?) {
        val list = t as List<UniversalRvData>?
        if (list != null) {
            fragment.adapter.setItems(list)
        }
    }
}
