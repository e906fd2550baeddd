/*
 * Refreshes the customisation fragment's adapter at the position emitted by the observed LiveData;
 * each value must be an Int.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment

class EDVIndexObserver<T>(private val fragment: EDVCustomisationFragment, private val owner : androidx.lifecycle.LifecycleOwner?) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val position = value as Int
        fragment.refreshAdapter(position)
    }

}
