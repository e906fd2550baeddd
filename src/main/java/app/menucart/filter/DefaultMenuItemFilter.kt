/*
 * Decides whether a menu item passes a MenuFilter by matching its tag slugs against filter codes,
 * and supplies a fixed order of four text match modes. Each AND group must hit on its own, while
 * all OR groups are merged into one extra group where a single hit suffices.
 */
package app.menucart.filter

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter

object DefaultMenuItemFilter: MenuItemFilter {

    private val MATCH_MODES = listOf(
        MenuItemMatchMode.StartsWithMatch,
        MenuItemMatchMode.ContainsMatch,
        MenuItemMatchMode.WordPrefixMatch,
        MenuItemMatchMode.WordsContainedMatch
    )

    override fun getMatchModes(): List<MenuItemMatchMode> {
        return MATCH_MODES
    }

    override fun matchesFilter(item: ZMenuItem, filter: MenuFilter?, useRecommended: Boolean): Boolean {
        // An empty filter list passes every item; a null filter also passes, because it produces
        // no groups to check.
        if (filter?.filters != null && filter.filters.isEmpty()) {
            return true
        }
        val tagSlugsList = item.tagSlugs
        val tagSlugs = tagSlugsList.toHashSet()
        val appliedFilters = HashSet<MenuFilter.FilterDTO>()
        appliedFilters.addAll(filter?.filters?.filter {
            it.options == MenuFilter.FilterOptions.AND
        } ?: emptyList())

        // All OR filters are merged into one group in which any single code is enough
        val codeAndFiltersMap = HashMap<String, ArrayList<String>?>()
        filter?.filters
            ?.filter { it.options == MenuFilter.FilterOptions.OR }
            ?.forEach {
            // With putAll, a code repeated across OR groups keeps the recommended list of the last
            // group.
            codeAndFiltersMap.putAll(it.codeAndRecommendedFiltersMap)
        }
        if (codeAndFiltersMap.isNotEmpty()) {
            appliedFilters.add(MenuFilter.FilterDTO(MenuFilter.FilterOptions.AND, codeAndFiltersMap))
        }

        appliedFilters.forEach {
            val codeList = if(useRecommended) {
                it.codeAndRecommendedFiltersMap.values.filterNotNull().flatten().toHashSet()
            }
            else {
                it.codeAndRecommendedFiltersMap.keys.toHashSet()
            }
            var match = true
            // A group with no codes counts as a match. For example, tags {veg, spicy}, AND group
            // {veg} and OR groups {egg} and {spicy} pass, because the merged group hits spicy.
            if(codeList.isNotEmpty()) {
                match = codeList.firstOrNull { code -> tagSlugs.contains(code) } != null
            }

            if(!match) {
                return false
            }
        }
        return true
    }
}
