/*
 * Builds filter data, then sets the hour and minute on the first param whose filter text is "Open
 * at".
 */
package com.library.zomato.ordering.nitro.tabbed.filter.data

import com.library.zomato.ordering.data.FilterCategory

class TempFilterData(filterCategories: ArrayList<FilterCategory>, var hour: Int, var min: Int) :
    FilterData(filterCategories) {
    private fun hardCode(data: ArrayList<FilterCategory>, hour: Int, min: Int) {
        for (fc in data) {
            for (fp in fc.getParamsList()) {
                if (fp.filterText == "Open at") {
                    fp.hour = hour
                    fp.min = min
                    return
                }
            }
        }
    }

    init {
        // This uses the constructor argument, so the change lands on the FilterParams objects
        // shared with the caller's list.
        hardCode(filterCategories, hour, min)
    }
}
