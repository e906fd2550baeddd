package app.ui.animation

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.ArrayList
import androidx.recyclerview.widget.DiffUtil

/**
 * Callback that provides information about a data set change.
 *
 * @param ITEM The type of UniversalRvData that the Callback will compare
 */

abstract class ItemDiffCallback<ITEM : UniversalRvData> : DiffUtil.Callback() {

    /**
     * Both lists start empty and are read-only through this type, so both counts are 0 and no
     * comparisons occur until subclasses or callers fill them through their mutable ArrayList
     * instances.
     */
    val oldItems: List<ITEM> = ArrayList()
    val newItems: List<ITEM> = ArrayList()

    /**
     * Positions index straight into the lists; an index out of range throws.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsSame(
            oldItems[oldItemPosition],
            newItems[newItemPosition]
        )
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    /**
     * Returns the new list size, while getOldListSize() returns the old list size.
     */
    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    /**
     * Method to be implement to compare identity of the two items.
     *
     * @param item1 UniversalRvData object from the previous dataset
     * @param item2 UniversalRvData object from the new dataset
     * @return true/false after comparing the identity of the two items
     */
    abstract fun areItemsSame(item1: ITEM, item2: ITEM): Boolean

    /**
     * Method to be implement to compare contents of two items.
     *
     * @param item1 UniversalRvData object from the previous dataset
     * @param item2 UniversalRvData object from the new dataset
     * @return true/false after comparing the content of the two items
     *
     * <p>Compare contents of the two items. You can compare based on other properties of the objects.</p>
     *
     */
    abstract fun areContentsSame(item1: ITEM, item2: ITEM) : Boolean
}
