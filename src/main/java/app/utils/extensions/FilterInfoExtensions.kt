package app.utils.extensions

import com.library.zomato.ordering.searchv14.data.SearchData.FilterInfo

/**
 * The post keys of every applied filter of this info: the rail filters, then the items of each
 * modal container and of its sections.
 */
fun FilterInfo.getAppliedFilterSet(): HashSet<String> {
    val applied = HashSet<String>()
    railFilters?.filter { it.isApplied }?.mapNotNullTo(applied) { it.key }
    filterDialogObject?.filterContainerList?.forEach { container ->
        container.filterItemList?.filter { it.isApplied }?.mapNotNullTo(applied) { it.key }
        container.sectionalFilterList?.forEach { section ->
            section.filterItemList?.filter { it.isApplied }?.mapNotNullTo(applied) { it.key }
        }
    }
    return applied
}
