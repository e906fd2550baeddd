/*
 * Adapts an ItemDataList into a RecyclerSection: setItem keeps the list as dataHolder and pushes
 * its items into the adapter, which must be a GenericItemAdapter. Saved state is stored on the
 * held list, so while dataHolder is null, saveState returns null and restoreState is ignored.
 */
package app.list.section

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.list.data.ItemDataList
import app.list.data.RecyclerSection
import app.list.item.GenericItemAdapter
import app.list.item.Typed
import androidx.recyclerview.widget.DefaultItemAnimator
import ui.rv.snap.BaseViewModel

abstract class ListSectionPresenter<ITEM: Typed> : BaseViewModel<Any>(), RecyclerSection<RecyclerView.Adapter<*>, Any> {

    var dataHolder: ItemDataList<ITEM>? = null

    override fun getItemDecoration(): RecyclerView.ItemAnimator? {
       return DefaultItemAnimator()
    }

    override fun saveState(): Parcelable? {
       return dataHolder?.savedState
    }

    override fun restoreState(parcelable: Parcelable) {
        dataHolder?.savedState = parcelable
    }

    @Suppress("UNCHECKED_CAST")
    override fun setItem(item: Any) {
        // An argument that is not an ItemDataList throws ClassCastException; the element type
        // itself is not checked.
        val itemDataList = item as ItemDataList<ITEM>
        dataHolder = itemDataList
        (getAdapter() as GenericItemAdapter<*>).replaceItems(itemDataList.dataList)
    }
}
