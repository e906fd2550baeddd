/*
 * Replaces the fragment's list with each non-null item list. The adapter is cleared before
 * inserting, so no earlier items remain; a null list leaves the adapter untouched.
 */
package app.cardactivation

import androidx.lifecycle.Observer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment

class ItemsObserver(val fragment: EditionCardTrackingFragment) : Observer<List<UniversalRvData>?> {
    override fun onChanged(data: List<UniversalRvData>?) {
        data?.let {
            fragment.adapter.apply {
                clear()
                insertItems(it)
            }
        }
    }
}
