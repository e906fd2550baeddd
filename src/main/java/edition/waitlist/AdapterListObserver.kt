/*
 * Replaces the waitlist fragment's adapter contents with each new list.
 */
package edition.waitlist

import androidx.lifecycle.Observer
import com.zomato.library.edition.waitlist.EditionWaitlistFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class AdapterListObserver<T : List<UniversalRvData>?>(private val fragment: EditionWaitlistFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // A null list is ignored, so the current rows stay on screen rather than being cleared.
        t ?: return
        fragment.adapter.clear()
        fragment.adapter.insertItems(t)
    }
}
