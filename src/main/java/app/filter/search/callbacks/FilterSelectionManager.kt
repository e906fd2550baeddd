/*
 * Tracks a filter dialog's selection as sets of keys: the keys applied when it opened, the keys
 * selected now, the default keys, and three slider groups. It also keeps per-container deep copies
 * of selected checkbox items and a cache of display texts. The constructor seeds all of this from
 * the dialog's containers. The check callbacks and slider setters then change selectedKeys and
 * report through the optional listener, and applyFilters hands out the result. hasChanges compares
 * the current selection against initialKeys, and the reader methods return the live sets.
 */
package app.filter.search.callbacks

import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.text.TextData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.HashMap
import java.util.HashSet

/**
 * The listener is optional, and every listener call uses a safe call, so without one the state
 * still updates and nothing is reported.
 */
class FilterSelectionManager(
    private val filterDialog: SearchData.FilterDialogObject,
    private val listener: FilterActionListener? = null,
) : FilterSelectionView {

    /** Keys that were applied when the dialog opened. */
    private val initialKeys = HashSet<String>()

    /** Keys that are currently selected. */
    private val selectedKeys = HashSet<String>()

    /** Keys of items that are applied by default. */
    private val defaultKeys = HashSet<String>()
    /**
     * Applied keys from containers whose filterType is "slider", ignoring case; setSliderKeys
     * swaps this whole group in and out of selectedKeys.
     */
    private val sliderKeys = HashSet<String>()
    private val ratingSliderKeys = HashSet<String>()
    private val discountSliderKeys = HashSet<String>()

    /** Display text cache keyed by parent modal key. */
    private val textStore = SelectedTextStore()

    /** Items selected per filter container (keyed by modelID). */
    private var selectedItemsByContainer: HashMap<String, ArrayList<FilterObject.FilterItem>> =
        HashMap()

    /**
     * Makes three passes over the containers: collect applied keys and sort them into slider
     * groups, stamp parent keys and defaults, then build the selected item copies.
     */
    init {
        // Collects applied keys from top-level and sectional items; toSet collapses a key that is
        // applied in more than one place.
        val preAppliedKeys = buildList {
            filterDialog.filterContainerList.orEmpty().forEach { container ->

                container.filterItemList
                    ?.filter { it.isApplied }
                    ?.forEach { item ->
                        item.key?.let { key ->
                            add(key)
                            // Each match is exact apart from case, so "slider" does not match
                            // "rating_slider", and a key joins at most one group per container.
                            if ("rating_slider".equals(container.filterType, ignoreCase = true)) {
                                ratingSliderKeys.add(key)
                            }
                            if ("slider".equals(container.filterType, ignoreCase = true)) {
                                sliderKeys.add(key)
                            }
                            if ("discount_slider".equals(container.filterType, ignoreCase = true)) {
                                discountSliderKeys.add(key)
                            }
                        }
                    }


                // Sectional items are classified by the enclosing container's filterType, not by
                // anything on the section.
                container.sectionalFilterList?.forEach { sections ->
                    sections.filterItemList
                        ?.filter { it.isApplied }
                        ?.forEach { item ->
                            item.key?.let { key ->
                                add(key)
                                if ("rating_slider".equals(
                                        container.filterType,
                                        ignoreCase = true
                                    )
                                ) {
                                    ratingSliderKeys.add(key)
                                }
                                if ("slider".equals(container.filterType, ignoreCase = true)) {
                                    sliderKeys.add(key)
                                }
                                if ("discount_slider".equals(
                                        container.filterType,
                                        ignoreCase = true
                                    )
                                ) {
                                    discountSliderKeys.add(key)
                                }
                            }
                        }
                }
            }
        }.toSet()

        // selectedKeys starts as a copy of initialKeys, so hasChanges is false until something
        // toggles.
        initialKeys.addAll(preAppliedKeys)
        selectedKeys.addAll(initialKeys)

        // Stamps every item, applied or not, with its container's modelID; onStateChanged and the
        // text store rely on parentModalMapKey being set.
        selectedItemsByContainer = HashMap()
        filterDialog.filterContainerList.orEmpty().forEach { container ->
            container.filterItemList?.forEach { item ->
                item.parentModalMapKey = container.modelID
                // Default keys are recorded whether or not the item is applied;
                // getDefaultSelectedKeys later intersects them with the selection.
                if (item.isDefaultApplied) {
                    item.key?.let { defaultKeys.add(it) }
                }
            }
            container.sectionalFilterList?.forEach { sections ->
                sections.filterItemList?.forEach { item ->
                    item.parentModalMapKey = container.modelID
                    if (item.isDefaultApplied) {
                        item.key?.let { defaultKeys.add(it) }
                    }
                }
            }
        }


        // Only checkbox containers get SELECTED copies; items with null keys or from other filter
        // types add nothing.
        selectedItemsByContainer = HashMap()
        filterDialog.filterContainerList?.forEach { container ->
            val selectedItemList = ArrayList<FilterObject.FilterItem>()

            if (container.filterItemList != null) {
                val items = container.filterItemList!!.filter { filterItem -> filterItem.isApplied }
                for (item in items) {
                    if (item.key != null && "checkbox".equals(container.filterType, true)) {
                        copyItemWithType(item, FilterObject.FilterDisplayType.SELECTED)
                            ?.let { selectedItemList.add(it) }
                    }
                    // The same list object is stored on each pass. Example: container "c1" with
                    // applied checkbox items A and B ends up mapping "c1" to copies [A', B'].
                    if (selectedItemList.isNotEmpty() && container.modelID != null) {
                        selectedItemsByContainer[container.modelID!!] = selectedItemList
                    }
                }
            }

            container.sectionalFilterList?.forEach { section ->
                val items = ArrayList<FilterObject.FilterItem>()
                section.filterItemList?.filter { it.isApplied }?.forEach { item ->
                    if (item.key != null && "checkbox".equals(container.filterType, ignoreCase = true)) {
                        copyItemWithType(item, FilterObject.FilterDisplayType.SELECTED)?.let {
                            items.add(
                                it
                            )
                        }
                    }
                }
                if (items.isNotEmpty() && container.modelID != null) {
                    // Sectional copies are appended to any existing list for the same modelID, so
                    // top-level and sectional selections share one list.
                    val existing = selectedItemsByContainer[container.modelID!!] ?: ArrayList()
                    existing.addAll(items)
                    selectedItemsByContainer[container.modelID!!] = existing
                }
            }

        }
    }

    /**
     * Replaces the whole rating group. Example: with rating keys {r3}, calling this with {r4}
     * drops r3 from selectedKeys and adds r4.
     */
    override fun setRatingKeys(keys: HashSet<String>) {
        selectedKeys.removeAll(ratingSliderKeys)
        ratingSliderKeys.clear()
        ratingSliderKeys.addAll(keys)
        selectedKeys.addAll(ratingSliderKeys)
        notifyChanged()
    }


    /**
     * Keys change only when the item has a key, but the text store, container bookkeeping and the
     * final listener call run either way.
     */
    override fun onStateChanged(checked: Boolean, item: FilterObject.FilterItem) {
        if (checked) {
            item.key?.let {
                selectedKeys.add(it)
                notifyChanged()
            }
            storeSelectedText(item)
        } else {
            item.key?.let {
                selectedKeys.remove(it)
                notifyChanged()
            }
            removeSelectedText(item)
        }

        if (checked) {
            val container = item.parentModalMapKey
            if (container != null) {
                val selectedItems = selectedItemsByContainer[container] ?: ArrayList()
                // If the copy fails, nothing is added and onItemAdded is not fired.
                copyItemWithType(item, FilterObject.FilterDisplayType.SELECTED)?.let {
                    selectedItems.add(it)
                    selectedItemsByContainer[it.parentModalMapKey!!] = selectedItems
                    listener?.onItemAdded(it)
                }
            }
        } else {
            val container = item.parentModalMapKey
            if (container != null) {
                // Matches by key rather than by identity, because the stored entries are copies.
                selectedItemsByContainer[container]?.let { items ->
                    items.find { it.key == item.key }?.let { unselected ->
                        items.remove(unselected)
                        // Dropping an emptied list makes getSelectedItems return null and
                        // getSelectedCount return 0 for that container.
                        if (items.size == 0) {
                            selectedItemsByContainer.remove(container)
                        } else {
                            selectedItemsByContainer[container] = items
                        }
                        listener?.onItemRemoved(item)
                    }
                }
            }

            // Unchecking an item that has the SELECTED type resets it to DEFAULT in place and
            // tells the listener.
            if (item.type == FilterObject.FilterDisplayType.SELECTED) {
                item.type = FilterObject.FilterDisplayType.DEFAULT
                listener?.onItemTypeReset(item)
            }
        }
        listener?.onFilterStateChanged(checked)
    }

    override fun setDiscountKeys(keys: HashSet<String>) {
        selectedKeys.removeAll(discountSliderKeys)
        discountSliderKeys.clear()
        discountSliderKeys.addAll(keys)
        selectedKeys.addAll(discountSliderKeys)
        notifyChanged()
    }

    /**
     * Turns initialKeys into the keys that were applied at open but are no longer selected.
     * Example: initial {a,b} and selected {b,c} leave initialKeys {a}, which is passed along with
     * {b,c} and the texts. Later hasChanges and getInitialKeys use this reduced set.
     */
    override fun applyFilters() {
        initialKeys.removeAll(selectedKeys)
        listener?.onKeysUpdated(selectedKeys, initialKeys, textStore.selectedTexts)
    }

    /**
     * Returns early when the key is null or already has the requested state. Unlike
     * onStateChanged, this does not touch the per-container copies or the item callbacks.
     */
    override fun onItemChecked(checked: Boolean, item: FilterObject.FilterItem) {
        if (item.key == null || selectedKeys.contains(item.key!!) == checked) {
            return
        }
        if (checked) {
            selectedKeys.add(item.key!!)
            notifyChanged()
            storeSelectedText(item)
        } else {
            selectedKeys.remove(item.key!!)
            notifyChanged()
            removeSelectedText(item)
        }
        // Auto-applies only when something changed, exactly one key is selected, and
        // isAutoApplyRadioFilter accepts the container list.
        if (hasChanges()) {
            if (selectedKeys.size == 1
                && FilterObject.FilterContainer.FilterContainerType.isAutoApplyRadioFilter(
                    filterDialog.filterContainerList
                )
            ) {
                applyFilters()
            }
        }
    }

    /**
     * Returns the backing set itself, so callers see later changes, including the reduction made
     * by applyFilters.
     */
    override fun getInitialKeys(): Set<String> = initialKeys

    override fun getSelectedKeys(): Set<String> = selectedKeys

    /**
     * Default keys that are still selected; getSelectedNonDefaultKeys returns the rest of the
     * selection.
     */
    override fun getDefaultSelectedKeys(): Set<String> =
        defaultKeys.filter { it in selectedKeys }.toSet()

    /**
     * Null when the container has no selected copies, including a modelID that is not in the map.
     */
    override fun getSelectedItems(key: String): List<FilterObject.FilterItem>? =
        selectedItemsByContainer[key]

    override fun getSelectedCount(key: String): Int =
        selectedItemsByContainer[key]?.size ?: 0

    override fun getSelectedNonDefaultKeys(): Set<String> =
        selectedKeys.filter { it !in defaultKeys }.toSet()

    override fun onItem(filterItem: FilterObject.FilterItem) {
        listener?.onItemSelectionTapped(filterItem)
    }

    /**
     * Removes keys without touching the text store or container copies, and reports only
     * onHasChangesChanged, not onStateRefreshed.
     */
    override fun removeKeys(list: List<String>) {
        selectedKeys.removeAll(list)
        listener?.onHasChangesChanged(hasChanges())
    }

    override fun setSliderKeys(keys: HashSet<String>) {
        selectedKeys.removeAll(sliderKeys)
        sliderKeys.clear()
        sliderKeys.addAll(keys)
        selectedKeys.addAll(sliderKeys)
        notifyChanged()
    }

    // ── Helpers ─────────────────────────────────────────────────────────────────

    fun storeSelectedText(data: FilterObject.FilterItem) {
        // Keeps one text per parent modal key, so a later selected item in the same modal
        // overwrites the earlier one; a blank key or null text is ignored.
        val parentModalKey = data.parentModalMapKey
        val selectedText = data.selectedtextData
        if (!parentModalKey.isNullOrBlank() && selectedText != null) {
            textStore.selectedTexts[parentModalKey] = selectedText
        }
    }

    /** Deep-copies the item through Java serialization and sets the copy's display type. */
    fun copyItemWithType(
        item: FilterObject.FilterItem,
        type: FilterObject.FilterDisplayType
    ): FilterObject.FilterItem? {
        // Round-trips through serialization, so setting the type on the copy leaves the source
        // item unchanged; any exception is logged and gives null.
        return try {
            val bos = ByteArrayOutputStream()
            ObjectOutputStream(bos).writeObject(item)
            val ois = ObjectInputStream(ByteArrayInputStream(bos.toByteArray()))
            (ois.readObject() as FilterObject.FilterItem).also { it.type = type }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            null
        }
    }

    /**
     * Sizes differing, or an initial key missing, means a change. Example: initial {a} and
     * selected {b} have equal sizes, but {a} minus {b} is {a}, so this is true.
     */
    fun hasChanges(): Boolean =
        selectedKeys.size != initialKeys.size || initialKeys.minus(selectedKeys).isNotEmpty()

    fun removeSelectedText(data: FilterObject.FilterItem) {
        val parentModalKey = data.parentModalMapKey
        val selectedText = data.selectedtextData
        // Removes only if the stored text equals this item's text, so unchecking one item does not
        // clear a text stored by another item in the same modal.
        if (!parentModalKey.isNullOrBlank() && selectedText != null && selectedText == textStore.selectedTexts[parentModalKey]) {
            textStore.selectedTexts.remove(parentModalKey)
        }
    }

    /**
     * Always passes true to onStateRefreshed, then sends a freshly computed hasChanges.
     */
    fun notifyChanged() {
        listener?.onStateRefreshed(true)
        listener?.onHasChangesChanged(hasChanges())
    }


    interface FilterActionListener {
        fun onItemAdded(item: FilterObject.FilterItem)
        fun onFilterStateChanged(checked: Boolean)
        fun onStateRefreshed(isSelected: Boolean)
        /**
         * initialKeys here is the set of removed keys computed by applyFilters, and texts is the
         * store's live map.
         */
        fun onKeysUpdated(
            selectedKeys: Set<String>,
            initialKeys: Set<String>,
            texts: HashMap<String, TextData>
        )

        fun onItemTypeReset(item: FilterObject.FilterItem)
        fun onHasChangesChanged(hasChanges: Boolean)
        fun onItemSelectionTapped(item: FilterObject.FilterItem)
        fun onItemRemoved(item: FilterObject.FilterItem)
    }
}
