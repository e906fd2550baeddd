/*
 * Keeps the item list behind a RecyclerView adapter and pairs each change to it with the matching
 * notify call, so only the affected rows update. Out-of-range positions and empty inputs return
 * quietly instead of throwing, except in getItem. All reads and writes go through getItems(),
 * which returns the same list as the public items field, so direct edits to that list send no
 * notification. On attach, an item may log an impression and the holder gets its primary action.
 * Detach triggers the secondary action, and recycle hands the holder to its own recycle callback.
 */
package app.ui.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.data.ImpressionTrackable
import app.ui.rv.snippets.RecycleListener
import app.ui.rv.snippets.SnippetActionCallbacks

abstract class BaseListAdapter<ITEM, VH : RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {
    @JvmField
    val items: ArrayList<ITEM> = ArrayList()

    @JvmOverloads
    fun insertItem(item: ITEM, position: Int = items.size) {
        // A position equal to the count appends. With 3 items, position 3 appends, while 4 or -1
        // is ignored and nothing is notified.
        if(position < 0 || position > getItemCount()) return
        when(position){
            getItemCount() ->
                items.add(item)
            else ->
                items.add(position, item)
        }
        notifyItemInserted(position)
    }

    fun insertItems(list: List<ITEM>, position: Int = items.size) {
        // Empty lists return before any notify, so RecyclerView never gets a zero-length inserted
        // range.
        if (list.isEmpty() || position < 0 || position > getItemCount()) return
        when (position) {
            getItemCount() -> getItems().addAll(list)
            else -> getItems().addAll(position, list)
        }
        notifyItemRangeInserted(position, list.size)
    }

    /** Appends the list after the items already shown. */
    fun addItems(list: List<ITEM>) = insertItems(list)

    fun clear(){
        if(getItems().isEmpty()) return
        getItems().clear()
        // Every row goes at once, so a full reset is signalled instead of a range removal.
        notifyDataSetChanged()
    }

    /**
     * Returns null for a bad position, where getItem lets the list throw
     * IndexOutOfBoundsException.
     */
    fun getItemOrNull(position: Int) = if (position < 0 || position >= getItemCount()) null else getItems()[position]

    fun getItem(position: Int): ITEM = getItems()[position]

    override fun getItemCount(): Int {
        return getItems().size
    }

    fun getItems(): ArrayList<ITEM> = items

    fun removeItemAt(position: Int) {
        if(getItems().isEmpty() || position >= getItemCount() || position < 0) return
        getItems().removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItem(item: ITEM){
        if(getItems().isEmpty()) return
        // indexOf matches by equals, so only the first equal item is removed.
        val index = getItems().indexOf(item)
        if(index < 0) return
        removeItemAt(index)
    }

    fun removeItemRange(start: Int, count: Int){
        if(start <= -1 || count <= 0 || start + count > getItemCount()) return
        val maxRange = start + count
        // Each removal shifts later items down, so removing at start count times takes the whole
        // range. For example, start 2 and count 3 drop original indices 2, 3 and 4.
        for(i in start..(maxRange-1)){
            getItems().removeAt(start)
        }
        notifyItemRangeRemoved(start, count)
    }

    fun replaceItems(newItems: List<ITEM>) {
        // An empty list keeps the current items; clear is the way to empty the adapter.
        if(newItems.isEmpty()) return
        getItems().clear()
        getItems().addAll(newItems)
        notifyDataSetChanged()
    }

    fun setItemAt(position: Int, item: ITEM) {
        if(position <= -1 || position >= getItemCount()) return
        getItems()[position] = item
        notifyItemChanged(position)
    }

    /**
     * Moves the item at fromPosition to toPosition; out-of-range positions do nothing.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition !in 0 until getItemCount() || toPosition !in 0 until getItemCount()) return
        // Remove then insert leaves the item at toPosition. With [A,B,C,D], moving 0 to 2 gives
        // [B,C,D] and then [B,C,A,D], matching notifyItemMoved(0, 2).
        getItems().add(toPosition, getItems().removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    /** Puts the item at the position, as setItemAt does. */
    fun updateItem(position: Int, item: ITEM) = setItemAt(position, item)

    open fun updateItem(item: ITEM){
        if(getItems().isEmpty()) return
        // The argument replaces the first element equal to it, so an updated copy must still
        // compare equal to be found.
        val index = getItems().indexOf(item)
        if(index < 0) return
        setItemAt(index, item)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // Skips holders that have no position yet or whose position is past the current list.
        if(holder.adapterPosition < getItems().size && holder.adapterPosition != RecyclerView.NO_POSITION) {
            val dataToBind = getItems()[holder.adapterPosition]
            if(null != dataToBind && dataToBind is ImpressionTrackable) {
                if (dataToBind.shouldTrack()) {
                    dataToBind.trackImpression(holder.adapterPosition)
                }
            }
            // Paired with onSecondaryAction on detach, so a holder gets one call each time it
            // enters and leaves the window.
            if(holder is SnippetActionCallbacks){
                holder.onPrimaryAction()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        if(holder is SnippetActionCallbacks){
            holder.onSecondaryAction()
        }
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        if(holder is RecycleListener){
            holder.recycleHolder(holder)
        }
    }
}
