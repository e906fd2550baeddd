/*
 * Gson model for the request parameters echoed back in the combos response. Every field is a
 * String, including count and start, so callers must parse them before using them as numbers.
 * Gson's string adapter also accepts a JSON number for these keys and stores its text.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Params {

    /**
     * Text, not an int, so null or an unparsable value has to be handled wherever it is converted.
     */
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("delivery_subzone_id")
    @Expose
    private String deliverySubzoneId;
    @SerializedName("meta_filter")
    @Expose
    private String metaFilter;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("sort")
    @Expose
    private String sort;
    /**
     * Also text, so a null check is needed before it is used as a paging offset.
     */
    @SerializedName("start")
    @Expose
    private String start;

    public String getCount() {
        return count;
    }

    public String getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public String getMetaFilter() {
        return metaFilter;
    }

    public String getMethod() {
        return method;
    }

    public String getSort() {
        return sort;
    }

    public String getStart() {
        return start;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDeliverySubzoneId(String deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public void setMetaFilter(String metaFilter) {
        this.metaFilter = metaFilter;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStart(String start) {
        this.start = start;
    }

}
