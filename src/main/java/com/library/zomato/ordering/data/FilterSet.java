/*
 * Carries one filter set entry as it comes from JSON, with an id, a type, an image URL, names, a
 * deep link, a page title and tracking payloads. Every field is filled by Gson through its
 * @SerializedName key. Scalar fields have a getter and a setter. Of the two tracking payloads, one
 * has both and the other has only a getter. The class does no validation, and every field stays
 * null when its key is missing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.List;

/**
 * Not Serializable, unlike the sibling data classes here, so it cannot be placed whole into a
 * Serializable holder.
 */
public class FilterSet {

    /**
     * A boxed Long, so a missing "filter_id" leaves null rather than 0; unboxing it without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("filter_id")
    private Long mFilterId;

    @Expose
    @SerializedName("filter_type")
    private String mFilterType;

    @Expose
    @SerializedName("img_url")
    private String mImgUrl;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("filter_key")
    private String mFilterKey;

    @Expose
    @SerializedName("filter_name")
    private String mFilterName;

    @Expose
    @SerializedName("deep_link")
    private String mDeepLink;

    @Expose
    @SerializedName("page_top_title")
    private String mPageTopTitle;

    /**
     * Read from "tracking_data" as a list of KeyValue pairs; it has a getter but no setter, so
     * only deserialization fills it.
     */
    @Expose
    @SerializedName("tracking_data")
    private List<KeyValue> adsMetaData;

    /**
     * Read from the "tracking" key, which is distinct from "tracking_data" above.
     */
    @Expose
    @SerializedName("tracking")
    private SearchTrackingData searchTrackingData;

    public SearchTrackingData getSearchTrackingData() {
        return searchTrackingData;
    }

    public void setSearchTrackingData(SearchTrackingData searchTrackingData) {
        this.searchTrackingData = searchTrackingData;
    }

    public List<KeyValue> getAdsMetaData() {
        return adsMetaData;
    }

    public void setFilterId(Long mFilterId) {
        this.mFilterId = mFilterId;
    }

    public Long getFilterId() {
        return mFilterId;
    }

    public void setFilterType(String mFilterType) {
        this.mFilterType = mFilterType;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public void setImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getName() {
        return mName;
    }

    public void setFilterKey(String mFilterKey) {
        this.mFilterKey = mFilterKey;
    }

    public String getFilterKey() {
        return mFilterKey;
    }

    public void setFilterName(String mFilterName) {
        this.mFilterName = mFilterName;
    }

    public String getFilterName() {
        return mFilterName;
    }

    public void setDeepLink(String mDeepLink) {
        this.mDeepLink = mDeepLink;
    }

    public String getDeepLink() {
        return mDeepLink;
    }

    public void setPageTopTitle(String mPageTopTitle) {
        this.mPageTopTitle = mPageTopTitle;
    }

    public String getPageTopTitle() {
        return mPageTopTitle;
    }

}
