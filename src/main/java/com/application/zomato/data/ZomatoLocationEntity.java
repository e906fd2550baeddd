package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A place the user picked or the geocoder named: its city and the entity (subzone, city, ...)
 * with its coordinates. Gson fills it from the geocode response; a search suggestion builds one.
 * A missing coordinate stays null.
 */
public class ZomatoLocationEntity implements Serializable {

    @Expose
    @SerializedName("city_id")
    public int cityId;

    @Expose
    @SerializedName("entity_id")
    public int entityId;

    @Expose
    @SerializedName("entity_name")
    public String entityName;

    @Expose
    @SerializedName("entity_type")
    public String entityType;

    @Expose
    @SerializedName("entity_latitude")
    public Double entityLatitude;

    @Expose
    @SerializedName("entity_longitude")
    public Double entityLongitude;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setEntityLatitude(Double entityLatitude) {
        this.entityLatitude = entityLatitude;
    }

    public void setEntityLongitude(Double entityLongitude) {
        this.entityLongitude = entityLongitude;
    }
}
