package app.cardactivation

import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment

class ItemsObserver(val fragment: EditionCardTrackingFragment) : Observer<List<Any>> {
    /**
     * A null list is ignored; otherwise the adapter is fully replaced, never merged.
     */
    override fun onChanged(data: List<Any>?) {
        data?.let {
            fragment.adapter.apply {
                clear()
                insertItems(it)
            }
        }
    }
}
