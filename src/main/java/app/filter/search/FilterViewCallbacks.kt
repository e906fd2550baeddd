/*
 * Keeps the filter dialog's views in step with selection events from FilterSelectionManager. When
 * the fragment shows a "selected" section, added items are inserted into it, removed items are
 * taken out of it, and reset items are rebuilt in the main list. Other callbacks enable or disable
 * the Clear and Apply buttons, refresh the header count and re-mark radio choices. onKeysUpdated
 * hands the final key sets to the host and closes the dialog.
 */
package app.filter.search

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterContainerItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.molecules.VSearchBar
import app.filter.search.callbacks.FilterSelectionManager
import app.utils.KeyboardHelper

class FilterViewCallbacks(private val fragment: FilterV14Fragment) : FilterSelectionManager.FilterActionListener {
    
    /**
     * Does nothing unless the selected section is visible. The new item becomes the last entry of
     * that section, or the section's first entry together with a new header at the top of the
     * list.
     */
    override fun onItemAdded(item: FilterObject.FilterItem) {
        if (this.fragment.isSelectedSectionVisible()) {
            val items = this.fragment.paramDataAdapter.items
            var containerIndex: Int = -1
            // Find the last item of the "selected" section
            val iterator = items.listIterator(items.size)
            while (true) {
                if (!iterator.hasPrevious()) {
                    break
                }
                val previous = iterator.previous()
                val isSelectedSection: Boolean = previous is FilterCheckBoxItemRenderer.Data &&
                    FilterObject.FilterDisplayType.SELECTED == previous.paramData?.type
                if (isSelectedSection) {
                    // After previous() returns the element at index k, nextIndex() is k. Example:
                    // with [header, A, B, ...] where A and B are selected, B gives 2 and the new
                    // item goes in at 3.
                    containerIndex = iterator.nextIndex()
                    break
                }
            }

            if (containerIndex == -1) {
                // No "selected" section yet: add its header first
                val title = this.fragment.selectedContainer?.selectedFilterSectionConfig?.title
                val titleTextData = ZTextData.create(bindingType = 43, data = title, themeColor = R.color.sushi_grey_500)
                val dimen15 = R.dimen.dimen_15
                val spacingLoose = R.dimen.sushi_spacing_loose
                val spacingPageSide = R.dimen.sushi_spacing_page_side
                val textViewItemData = ZTextViewItemData(
                    textData = titleTextData,
                    layoutConfigData = LayoutConfigData(paddingStart = spacingLoose, paddingEnd = spacingPageSide, paddingTop = dimen15)
                )
                // The header goes at 0 and the item at 1. onItemRemoved relies on the header being
                // at index 0 when it drops it.
                this.fragment.paramDataAdapter.insertItem(ZTextViewItemRendererData(textViewItemData), 0)
                this.fragment.paramDataAdapter.insertItem(FilterCheckBoxItemRenderer.Data(item), 1)
            } else {
                this.fragment.paramDataAdapter.insertItem(FilterCheckBoxItemRenderer.Data(item), containerIndex + 1)
            }
        }
    }

    /**
     * Hides the keyboard of the search bar, then shows the presenter's selected count. The count
     * is taken for the chosen container's modelID, or selectedModelId if there is none, and is 0
     * when there is no presenter.
     */
    override fun onFilterStateChanged(hasChanges: Boolean) {
        val searchBar = this.fragment.requireView().findViewById<VSearchBar>(R.id.paramFilterSearchBar)
        KeyboardHelper.hideKeyboard(searchBar.getContext(), searchBar)
        val presenter = this.fragment.presenter
        val count = presenter?.getSelectedCount(
            this.fragment.selectedContainer?.modelID ?: this.fragment.selectedModelId
        ) ?: 0
        this.fragment.updateHeaderTitle(count)
    }

    /**
     * The Clear button's enabled state follows the flag directly.
     */
    override fun onStateRefreshed(enabled: Boolean) {
        val clearButton = this.fragment.requireView().findViewById<ZButton>(R.id.filterDialogClearButton)
        clearButton.isEnabled = enabled
    }

    /**
     * If filterHost is null, the keys are not delivered, but the dialog is still dismissed.
     */
    override fun onKeysUpdated(appliedKeys: Set<String>, removedKeys: Set<String>, modalMap: HashMap<String, TextData>) {
        this.fragment.filterHost?.onFiltersAppliedFromDialog(appliedKeys, removedKeys, modalMap)
        this.fragment.dismissWithError()
    }

    /**
     * Looks for the first checkbox outside the selected section whose key matches ignoring case.
     * It replaces that checkbox's row data with a fresh wrapper around removedItem so the row
     * rebinds. Nothing changes when there is no match or the section is hidden.
     */
    override fun onItemTypeReset(removedItem: FilterObject.FilterItem) {
        if (this.fragment.isSelectedSectionVisible()) {
            val items = this.fragment.paramDataAdapter.items
            var sectionIndex = -1
            var currentIndex = 0
            // Find the item with the same key outside the "selected" section
            for (item in items) {
                var shouldMatch = false
                if (item is FilterCheckBoxItemRenderer.Data) {
                    val paramData = item.paramData
                    val isSelectedSection = FilterObject.FilterDisplayType.SELECTED == paramData?.type
                    shouldMatch = if (isSelectedSection) {
                        false
                    } else {
                        removedItem.key.equals(paramData?.key, true)
                    }
                }

                if (shouldMatch) {
                    sectionIndex = currentIndex
                    break
                }
                currentIndex = currentIndex + 1
            }

            if (sectionIndex != -1) {
                this.fragment.paramDataAdapter.setItemAt(sectionIndex, FilterCheckBoxItemRenderer.Data(removedItem))
            }
        }
    }

    /**
     * The Apply button is enabled only while there are unsaved changes.
     */
    override fun onHasChangesChanged(hasChanges: Boolean) {
        val applyButton = this.fragment.requireView().findViewById<ZButton>(R.id.filterDialogApplyButton)
        applyButton.isEnabled = hasChanges
    }

    /**
     * Finds the first container the user has selected, re-marks radio rows if its type is "radio",
     * and then refreshes that container's row at the same index.
     */
    override fun onItemSelectionTapped(selectedFilterItem: FilterObject.FilterItem) {
        val adapter = this.fragment.containerAdapter
        val items = adapter.items
        var containerIndex = -1
        var containerCounter = 0
        
        for (item in items) {
            val container = if (item is FilterContainerItemRenderer.Data) item.container else null
            if (container != null && container.isSelectedByUser) {
                containerIndex = containerCounter
                break
            }
            containerCounter = containerCounter + 1
        }

        if (containerIndex != -1) {
            // The row is read again by index, and any non-container data there gives a null model,
            // so both later steps are skipped.
            val data = adapter.getItemOrNull(containerIndex) as? FilterContainerItemRenderer.Data
            val containerModel = data?.container
            val filterType = containerModel?.filterType

            if (filterType == "radio") {
                // Only one radio item stays applied
                val paramDataItems = this.fragment.paramDataAdapter.items
                for (item in paramDataItems) {
                    if (item is FilterRadioButtonItemRenderer.Data) {
                        val radioParamData = item.paramData
                        if (radioParamData != null) {
                            // Each radio row is applied only if its data equals the tapped item;
                            // every other row is cleared. This keeps at most one equal item
                            // applied.
                            radioParamData.isApplied = radioParamData == selectedFilterItem
                        }
                    }
                }
                // The whole list is redrawn because any number of rows may have changed.
                this.fragment.paramDataAdapter.notifyDataSetChanged()
            }
            
            if (containerModel != null) {
                this.fragment.refreshContainerItem(containerModel, containerIndex)
            }
        }
    }

    /**
     * Removes the first selected-section checkbox whose key matches ignoring case. If the
     * presenter then reports zero selections, it also removes the section header.
     */
    override fun onItemRemoved(itemToRemove: FilterObject.FilterItem) {
        if (this.fragment.isSelectedSectionVisible()) {
            val items = this.fragment.paramDataAdapter.items
            var sectionIndex = -1
            var currentIndex = 0
            for (item in items) {
                var shouldMatch = false
                if (item is FilterCheckBoxItemRenderer.Data) {
                    val paramData = item.paramData
                    val isSelectedSection = FilterObject.FilterDisplayType.SELECTED == paramData?.type
                    shouldMatch = if (isSelectedSection) {
                        itemToRemove.key.equals(paramData?.key, true)
                    } else {
                        false
                    }
                }

                if (shouldMatch) {
                    sectionIndex = currentIndex
                    break
                }
                currentIndex = currentIndex + 1
            }

            if (sectionIndex != -1) {
                // The count is read after removal, so it reflects the list without this item. A
                // null presenter gives a null count, which leaves the header in place.
                this.fragment.paramDataAdapter.removeItemAt(sectionIndex)
                val count = this.fragment.presenter?.getSelectedCount(
                    this.fragment.selectedContainer?.modelID ?: this.fragment.selectedModelId
                )
                
                // Drop the section header once nothing is selected
                if (count != null && count == 0 && this.fragment.paramDataAdapter.items.size > 0) {
                    // Index 0 is where onItemAdded puts the header.
                    this.fragment.paramDataAdapter.removeItemAt(0)
                }
            }
        }
    }
}
