/*
 * Replaces every item in PostOrderActivity's adapter with the list from each emitted payload, and
 * a null payload clears the adapter by passing an empty list. A payload that is not an ArrayList
 * throws ClassCastException. The element types are not checked.
 */
package app.postorder

import com.library.zomato.ordering.postorder.PostOrderActivity
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

internal class AdapterListObserver (private val activity: PostOrderActivity): androidx.lifecycle.Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(payload: Any?) {
        (payload as ArrayList<UniversalRvData>?).run {
            activity.adapter.replaceItems(this ?: ArrayList<UniversalRvData>())
        }
    }
}
