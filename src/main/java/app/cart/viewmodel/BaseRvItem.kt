/*
 * Binding model for a horizontal list section: it passes the section's items to the given adapter
 * and exposes that adapter to RecyclerSection users.
 */
package app.cart.viewmodel

import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.list.data.RecyclerSection
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import ui.rv.snap.BaseViewModel

open class BaseRvItem(private val adapter: UniversalAdapter) : BaseViewModel<HorizontalRvData>(), RecyclerSection<RecyclerView.Adapter<*>, HorizontalRvData> {
    var data: HorizontalRvData? = null
    override fun setItem(item: HorizontalRvData) {
        data = item
        // A null item list leaves the adapter's current items in place, while data still changes
        // and the change is still signalled.
        item.horizontalListItems?.let { adapter.setItems(it) }
        notifyChange()
    }

    override fun getItemDecoration(): RecyclerView.ItemAnimator {
        return DefaultItemAnimator()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    /**
     * No state is kept: restore does nothing and save returns null.
     */
    override fun restoreState(parcelable: Parcelable) {
    }

    override fun saveState(): Parcelable? {
        return null
    }
}
