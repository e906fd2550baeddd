/*
 * Holds the filter sets read from filter_set; the list is null when absent, and the getter and
 * setter share it without copying.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MosaicFilter {

    @Expose
    @SerializedName("filter_set")
    private List<FilterSet> mFilterSet;

    public List<FilterSet> getFilterSet() {
        return mFilterSet;
    }

    public void setFilterSet(List<FilterSet> filterSet) {
        mFilterSet = filterSet;
    }
}
