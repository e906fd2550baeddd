/*
 * Replaces the fragment adapter's whole content with each emitted list; a null emission leaves the
 * adapter unchanged.
 */
package app.edition.cardsuccess.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CardSuccessListObserver<T>(val fragment: EditionCardSuccessFragment) : Observer<T> {
    override fun onChanged(any: T) {
        val listData = any as List<UniversalRvData>?
        listData?.let { list ->
            fragment.adapter.run {
                // Clearing first stops the list from growing with every emission.
                clear()
                insertItems(list)
            }
        }
    }
}
