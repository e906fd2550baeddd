/*
 * Stores the payload as activity.headerData, null included. setupHeaderToolbar is called only
 * after the new value is in place.
 */
package app.postorder

import com.library.zomato.ordering.postorder.PostOrderActivity
import com.library.zomato.ordering.postorder.data.PostOrderHeaderData

internal class HeaderDataObserver(private val activity: PostOrderActivity): androidx.lifecycle.Observer<Any?> {

    override fun onChanged(payload: Any?) {
        activity.apply {
            headerData = payload as PostOrderHeaderData?
            setupHeaderToolbar()
        }
    }
}
