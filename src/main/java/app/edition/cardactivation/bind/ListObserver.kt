/*
 * Replaces the fragment's adapter contents each time the observed LiveData emits a list of
 * UniversalRvData.
 */
package app.edition.cardactivation.bind

import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import androidx.lifecycle.Observer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ListObserver<T>(private val fragment: EditionCardActivationFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val items = t as List<UniversalRvData>?
        items?.let {
            fragment.adapter.clear()
            fragment.adapter.insertItems(it)
        }
    }
}
