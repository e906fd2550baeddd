/*
 * Holds one search suggestion as Gson reads it from JSON, with its query, display, deep-link and
 * location fields. Two wrappers match the shape in which suggestions arrive. OuterContainer keeps
 * the raw array of Container objects, each wrapping one suggestion, and converts between that
 * array and a flat list of SearchSuggestion in both directions. getLocationEntity copies the
 * location part into a ZomatoLocationEntity for code that works with locations. All three types
 * are marked Serializable.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.model;

import com.application.zomato.data.ImageData;
import com.library.zomato.ordering.location.model.Tag;
import com.application.zomato.data.ZomatoLocationEntity;
import com.application.zomato.search.trending.model.data.DisplayTagModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchSuggestion implements Serializable {

    /**
     * String fields initialised to an empty string keep that value when the JSON omits their key,
     * because Gson fills an object made by the implicit no-argument constructor; fields without an
     * initializer stay null instead.
     */
    @Expose
    @SerializedName("suggestion_id")
    public String suggestionId = "";

    @Expose
    @SerializedName("query_id")
    private String queryId;

    @Expose
    @SerializedName("query_type")
    private String queryType;

    @Expose
    @SerializedName("suggestion")
    public String suggestion = "";

    @Expose
    @SerializedName("subtext")
    public String subtext = "";

    @Expose
    @SerializedName("deeplink")
    public String deeplink;

    @Expose
    @SerializedName("suggestion_type")
    public String suggestionType = "";

    /**
     * Numeric ids are primitives, so a missing key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("city_id")
    public int cityId;

    @Expose
    @SerializedName("subzone_id")
    public int subZoneId;

    @Expose
    @SerializedName("cuisine_id")
    public int cuisinId;

    @Expose
    @SerializedName("entity_type")
    public String entityType;

    @Expose
    @SerializedName("entity_id")
    public int entityId;

    @Expose
    @SerializedName("entity_name")
    public String entityName;

    /**
     * Coordinates are boxed Doubles, so an absent position can stay null instead of turning into
     * 0.0, which is itself a valid coordinate.
     */
    @Expose
    @SerializedName("entity_latitude")
    public Double entityLatitude;

    @Expose
    @SerializedName("entity_longitude")
    public Double entityLongitude;

    @SerializedName("should_open_o2")
    @Expose
    public boolean shouldOpenO2;

    @Expose
    @SerializedName("res_id")
    public int resId;

    @Expose
    @SerializedName("icon")
    public String icon = "";

    @Expose
    @SerializedName("image_data")
    private ImageData imageData;

    @Expose
    @SerializedName("tag")
    private Tag tag;

    @Expose
    @SerializedName("display_tag")
    private DisplayTagModel displayTagModel;

    public int getCityId() {
        return cityId;
    }

    /**
     * Reads the cuisinId field, which is mapped from the cuisine_id key.
     */
    public int getCuisineId() {

        return cuisinId;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public DisplayTagModel getDisplayTagModel() {
        return displayTagModel;
    }

    public int getEntityId() {
        return entityId;
    }

    public Double getEntityLatitude() {
        return entityLatitude;
    }

    public Double getEntityLongitude() {
        return entityLongitude;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getIcon() {
        return icon;
    }

    public ImageData getImageData() {
        return imageData;
    }

    /**
     * Builds a fresh ZomatoLocationEntity on every call from cityId and the five entity fields, so
     * edits to the result never flow back here; subZoneId, cuisinId and resId are not copied.
     */
    public ZomatoLocationEntity getLocationEntity() {
        ZomatoLocationEntity zomatoLocationEntity = new ZomatoLocationEntity();
        zomatoLocationEntity.setCityId(cityId);
        zomatoLocationEntity.setEntityId(entityId);
        zomatoLocationEntity.setEntityName(entityName);
        zomatoLocationEntity.setEntityType(entityType);
        zomatoLocationEntity.setEntityLatitude(entityLatitude);
        zomatoLocationEntity.setEntityLongitude(entityLongitude);
        return zomatoLocationEntity;
    }

    public String getQueryId() {
        return this.queryId;
    }

    public String getQueryType() {
        return queryType;
    }

    public int getResId() {
        return resId;
    }

    public int getSubZoneId() {
        return subZoneId;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getSuggestionId() {
        return suggestionId;
    }

    public String getSuggestionType() {
        return suggestionType;
    }

    public Tag getTag() {
        return tag;
    }

    public boolean isShouldOpenO2() {
        return shouldOpenO2;
    }

    public void setCuisineId(int cuisinId) {
        this.cuisinId = cuisinId;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSubZoneId(int subZoneId) {
        this.subZoneId = subZoneId;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setSuggestionId(String suggestionId) {
        this.suggestionId = suggestionId;
    }

    public void setSuggestionType(String suggestionType) {
        this.suggestionType = suggestionType;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    /**
     * Wraps one suggestion under the "suggestion" key; the initializer means a Container read from
     * JSON without that key holds an empty SearchSuggestion rather than null.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("suggestion")
        public SearchSuggestion suggestion = new SearchSuggestion();

        public SearchSuggestion getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(SearchSuggestion suggestion) {
            this.suggestion = suggestion;
        }
    }

    /**
     * Matches a response whose "suggestions" array holds wrapper objects; the list starts empty,
     * so a missing key gives no suggestions.
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("suggestions")
        public ArrayList<Container> searchSuggestions = new ArrayList<>();

        /**
         * Returns a new list on each call, in array order, so callers can change it freely; a null
         * searchSuggestions gives an empty list, while a Container holding null adds a null entry.
         */
        public ArrayList<SearchSuggestion> getSuggestions() {
            ArrayList<SearchSuggestion> suggestions = new ArrayList<>();
            if (searchSuggestions != null) {
                for (Container container : searchSuggestions) {
                    suggestions.add(container.getSuggestion());
                }
            }
            return suggestions;
        }

        /**
         * Replaces the wrapped list with fresh Containers, one per input element in the same
         * order; the argument must be non-null, since it is iterated directly.
         */
        public void setSuggestions(ArrayList<SearchSuggestion> suggestions) {
            this.searchSuggestions = new ArrayList<>();
            for (SearchSuggestion suggestion : suggestions) {
                Container container = new Container();
                container.setSuggestion(suggestion);
                searchSuggestions.add(container);
            }
        }
    }
}
