/*
 * Inserts each non-null list of rows that is emitted into the fragment's adapter; the cast is
 * unchecked, so element types are not verified.
 */
package app.edition.form.schedule.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class GridDataObserver<T>(private val fragment: EditionScheduleFormFragment) :
    Observer<T> {
    override fun onChanged(it: T) {
        (it as List<UniversalRvData>?)?.let {
            fragment.adapter.insertItems(it)
        }
    }
}
