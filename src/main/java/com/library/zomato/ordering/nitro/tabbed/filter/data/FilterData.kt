/*
 * Holds filter categories, fixed extra request parameters and a few flags, and turns the selected
 * filter params into a request map, a readable string and a tracking string. selectedMap merges
 * hardcodedParams with each selected param's own map, and selectedString only prints that map.
 * isAnyFilterApplied and equals look only at the selection state of params. clone gives a copy
 * whose category list is replaced by CurrencyFormatter.deepCopy.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.data

import app.location.CurrencyFormatter
import app.util2.CommonHelpers
import com.library.zomato.ordering.data.FilterCategory
import com.library.zomato.ordering.data.FilterParams
import java.io.Serializable

open class FilterData(filterCategories: ArrayList<FilterCategory>) : Serializable, Cloneable {
    var filterCategories: ArrayList<FilterCategory>
    /**
     * Fixed key/value pairs put into selectedMap before any selection; it starts empty until a
     * caller fills it.
     */
    var hardcodedParams: HashMap<String, String>
    var isFromOrder = false
    var isPickup = false
    var tableBooking = false
    public override fun clone(): Any {
        try {
            // super.clone copies fields shallowly, so the clone shares hardcodedParams with the
            // original; only filterCategories is replaced below.
            val filterData = super.clone() as FilterData
            filterData.filterCategories =
                CurrencyFormatter.deepCopy<ArrayList<FilterCategory>>(filterData.filterCategories)
            return filterData
        } catch (e: CloneNotSupportedException) {
            return CommonHelpers.logCloneError(e)
        }
    }

    init {
        // The list is copied, so later adds or removes on the caller's list do not reach this one,
        // but the FilterCategory objects themselves are shared.
        this.filterCategories = ArrayList(filterCategories)
        hardcodedParams = HashMap()
    }

    /**
     * Two FilterData are unequal only if a param here and a param there have the same filter text
     * and opposite selected states. Params whose text has no match on the other side are ignored,
     * so two empty lists compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        val otherFilters = obj as FilterData
        var i = 0
        var f = true
        while (f && i < filterCategories.size) {
            for (j in filterCategories[i].getParamsList()) {
                var k = 0
                while (f && k < otherFilters.filterCategories.size) {
                    for (m in otherFilters.filterCategories[k].getParamsList()) {
                        if (j.getFilterText() == m.getFilterText()) {
                            if (j.isSelected() == !m.isSelected()) {
                                f = false
                                break
                            }
                        }
                    }
                    k++
                }
            }
            i++
        }
        return f
    }

    fun isAnyFilterApplied(): Boolean {
        var f = false
        var i = 0
        while (!f && i < filterCategories.size) {
            for (filterParams in filterCategories.get(i).getParamsList()) {
                // A default param may be selected without counting as an applied filter.
                if (filterParams.isSelected && !filterParams.isDefault) {
                    f = true
                    break
                }
            }
            i++
        }
        return f
    }

    val selectedFiltersStringForTracking: String
        get() {
            val str = StringBuilder()
            // Joins the texts of selected params with ", " and skips null texts, e.g. selected "A"
            // and "B" give "A, B"; with nothing selected the result is an empty string.
            for (fc in filterCategories) {
                for (k in fc.getParamsList()) {
                    if (k.isSelected) {
                        val filterText: String? = k.getFilterText()
                        if (filterText != null) {
                            if (str.length > 0) {
                                str.append(", ")
                            }
                            str.append(filterText)
                        }
                    }
                }
            }
            return str.toString()
        }

    val selectedMap: MutableMap<String, String>
        /**
         * Retrieves map of filter paramToSend to value from the selections
         *
         */
        get() {
            val params: MutableMap<String, String> = HashMap()
            params.putAll(hardcodedParams)
            for (fc in filterCategories) {
                for (k in fc.getParamsList()) {
                    val id: FilterParams = k
                    if (id.isSelected) {
                        val idParams: HashMap<String, String>? = id.getFilterParams()
                        if (idParams != null) {
                            for (me in idParams.entries) {
                                // A repeated key gets its value appended after a comma, e.g. two
                                // selected params that both send key x with 1 and 2 yield x =
                                // "1,2". This also appends onto a value from hardcodedParams.
                                if (params.containsKey(me.key)) {
                                    params.set(me.key, params.get(me.key)!! + "," + me.value)
                                } else {
                                    params.set(me.key, me.value)
                                }
                            }
                        }
                    }
                }
            }
            // Runs last, so table_booking is forced to 1 even if a param or hardcodedParams set
            // another value.
            if (this.tableBooking) {
                params.put("table_booking", "1")
            }
            return params
        }

    /**
     * Retrieves string for selected
     *
     */
    val selectedString: String
        get() {
            val paramString = StringBuilder()
            // Prints one key = value line per entry, in HashMap iteration order rather than
            // selection order.
            val filterMap = this.selectedMap

            for (entry in filterMap.entries) {
                paramString.append(entry.key)
                        .append(" = ").append(entry.value)
                        .append("\n")
            }
            return paramString.toString()
        }
}
