/*
 * Gson model for a response that carries the list of available filters. The list stays null when
 * "available_filters" is absent from the JSON.
 */
package f.c.a.g.filter;

import com.application.zomato.activities.brandpage.data.api.FilterData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterResponse2 {
    @SerializedName("available_filters")
    @Expose
    private List<FilterData> availableFilters = null;

    public List<FilterData> getFilterDataList() {
        return this.availableFilters;
    }
}
