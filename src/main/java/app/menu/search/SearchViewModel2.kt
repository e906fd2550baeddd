/*
 * Holds search screen state: the hint text and its visibility, the results and the current query.
 * The text watcher records the text on each change, then either resets the hint or publishes the
 * query once the change is done. A quantity change on a menu item row adds the item to the shared
 * counter menu view model and publishes a query event carrying the item id and rank.
 */
package app.menu.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import app.events.EventBusImpl
import app.events.SearchEventType
import app.rentenix.menu.CounterMenuViewModel
import app.menu.MenuItemViewRenderer
import app.utils.ResourceUtils
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class SearchViewModel2 : ViewModel(), MenuItemViewRenderer.MenuItemListener {
    /**
     * Latest text seen by the watcher; it is written in onTextChanged and read in
     * afterTextChanged.
     */
    private var x: String? = null

    val hintText = MutableLiveData<String>()
    val hintVisibility = MutableLiveData<Int>()

    val mResults = MutableLiveData<List<RecyclerViewItemTypes>>()
    val query = MutableLiveData<String>()

    init {
        hintText.value = ResourceUtils.getString(R.string.start_typing)
        hintVisibility.value = View.VISIBLE
    }

    val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            x = s?.toString()
        }

        override fun afterTextChanged(editable: Editable?) {
            // Queries shorter than two characters only reset the hint
            if (TextUtils.isEmpty(x) || x!!.length < 2) {
                hintText.value = ResourceUtils.getString(R.string.start_typing)
                hintVisibility.value = View.VISIBLE
            }else {
                // For example, typing "ab" publishes "ab", while "a" does not, and the query keeps
                // its previous value.
                query.value = x
            }
        }
    }

    override fun onQuantityChanged(
        id: String,
        ref: String,
        rank: Int,
        subRank: Int,
        price: Double
    ) {
        with(CounterMenuViewModel.instance) {
            this?.addItem(id.orEmpty(), rank, subRank)
        }
        EventBusImpl.publish(Event(
                SearchEventType.QUERY,
                Pair<String?, Int>(id, rank)))
    }
}
