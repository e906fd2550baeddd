/*
 * Builds a menu's filter groups from its menu info and the cart's order type. The companion
 * factory reads the items behind the header's filter button, marks each one applied when it is
 * saved in preferences or already applied, and gathers their dish codes into a single AND group.
 * Pure veg outlets may lose that group, and order type switches then replace or add single-slug
 * groups. The private constructor appends the resulting groups to filters through addFilter.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import app.menu.curation.CartMessageHelper
import app.location.CurrencyFormatter
import app.utils.Prefs
import java.io.Serializable

class MenuFilter private constructor(
    val filterItems: List<FilterObject.FilterItem>?,
    initialFilters: List<MenuFilter.FilterDTO>?,
    val filtered: Boolean,
) {
    /**
     * Exposed as a read-only List but backed by an ArrayList, which addFilter casts back to so it
     * can append.
     */
    val filters: List<FilterDTO> = ArrayList()

    init {
        initialFilters?.forEach {
            addFilter(it)
        }
    }

    fun addFilter(filter: FilterDTO) {
        (this.filters as ArrayList<FilterDTO>).add(filter)
    }

    enum class FilterOptions {
        AND, OR
    }

    class FilterDTO(
        val options: FilterOptions,
        val codeAndRecommendedFiltersMap: HashMap<String, ArrayList<String>?>
    ) : Serializable

    companion object {
        val dietCodes = listOf("veg", "non-veg", "egg")

        fun create(
            menuInfo: ZMenuInfo,
            initModel: MenuCartInitModel
        ): MenuFilter {
            val headerData = menuInfo.headerData
            // Any null link in this chain yields null, and only the first filter container's item
            // list is used.
            val allOrderTypeFilters = (headerData?.filterButton?.clickAction?.actionData as? FilterActionData)?.filterInfo?.filterDialogObject?.filterContainerList?.firstOrNull()?.filterItemList

            // Only add filter for Delivery and Pickup
            if (initModel.orderType == OrderType.DINEOUT) {
                // Dine-out menus get no filter groups, and filtered is false.
                return MenuFilter(allOrderTypeFilters, emptyList(), false)
            }

            val dietaryPreferenceCodes = Prefs.getStringSet("selected_filters", HashSet())
            val currentSelectedFilters = HashSet(dietaryPreferenceCodes)

            var filters = ArrayList<FilterDTO>()

            val parser = JsonParser()
            val activeCodeArray = HashMap<String,ArrayList<String>?>()

            // Below part of the code will parse the filter list received from the backend and push the item which are applied on
            // the search already
            allOrderTypeFilters?.let {
                val filterItemsWithoutOrderType: List<FilterObject.FilterItem> = it.filter { item -> item.key != null}

                filterItemsWithoutOrderType.map {
                    // The key must be a JSON object string holding a dish_type string, or parsing
                    // throws.
                    val key: JsonObject = parser.parse(it.key).asJsonObject
                    val code = key["dish_type"].asString

                    // Find which filters are applied on the search and enable their selection
                    if (currentSelectedFilters.contains(code) || it.isApplied) {
                        activeCodeArray[code] = it.recommendedFilters
                        it.isApplied = true
                    } else {
                        it.isApplied = false
                    }
                }
            }

            // Add dietary preference filter
            filters.add(FilterDTO(FilterOptions.AND, activeCodeArray))

            // Remove dietary filters if pure veg outlet
            if (CartMessageHelper.isPureVegRestaurant(menuInfo)) {
                // all() is true on an empty map, so an empty group stays. A group with {veg,
                // spicy} is dropped, because veg is a diet code.
                filters = filters.filter {
                    val codes = it.codeAndRecommendedFiltersMap.keys
                    codes.all { code -> code !in dietCodes } && it.options == FilterOptions.AND
                } as ArrayList<FilterDTO>
            }

            // Add / remove order type specific filters
            menuInfo.orderTypeSwitches?.forEach {
                val slug = it.tagSlug
                if (!slug.isNullOrEmpty()) {
                    // Only the first group that contains the slug is removed. The single-slug
                    // group is then added back only when the switch's type maps to the current
                    // order type.
                    filters.find { filter -> filter.codeAndRecommendedFiltersMap.containsKey(slug) }
                        ?.let(filters::remove)

                    if (CurrencyFormatter.toOrderType(it.type) == initModel.orderType)
                        filters.add(FilterDTO(FilterOptions.AND,
                            hashMapOf(slug to null)))
                }
            }

            return MenuFilter(allOrderTypeFilters, filters, true)
        }
    }

}
