/*
 * Gson model for a location suggestion or delivery location, covering identity (entity type and
 * id, parameter, city), display text, coordinates and delivery-charge rules. Several yes/no values
 * are stored as int flags where 1 means true: the matching getters compare with 1 and the boolean
 * setters write 1 or 0. The static nested classes wrap locations in the list shapes responses use,
 * while clone and equals decide how copies and comparisons behave.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.response.Place;

import java.io.Serializable;
import java.util.ArrayList;

public class ZLocation implements Serializable, Cloneable {
    @SerializedName("type")
    @Expose
    private String type = "";

    @SerializedName("name")
    @Expose
    private String name = "";

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("entity_type")
    @Expose
    public String entityType;
    @SerializedName("entity_id")
    @Expose
    public int entityId;
    @SerializedName("description")
    @Expose
    private String description = "";
    @SerializedName("source")
    @Expose
    private String source = "";
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("place")
    @Expose
    private Place place;
    @SerializedName("city_id")
    @Expose
    public int cityId;

    /**
     * Int flag: isRestaurantDelivers() is true only for 1, and setRestaurantDelivers writes 1 or
     * 0.
     */
    @SerializedName("is_delivery_location_for_restaurant")
    @Expose
    private int restaurantDelivers = 0;

    @SerializedName("is_recent_place_suggestion")
    @Expose
    private int recentPlaceSuggestion = 0;

    @SerializedName("parameter")
    @Expose
    public String parameter = "";

    /**
     * Coordinates are held as strings defaulting to "0.0"; setLatitude and setLongitude convert
     * doubles with String.valueOf, so 12.97 is stored as "12.97".
     */
    @SerializedName("latitude")
    @Expose
    public String latitude = "0.0";

    @SerializedName("longitude")
    @Expose
    public String longitude = "0.0";

    @SerializedName("min_order")
    @Expose
    public double minOrder = 0;

    /**
     * 1 means orders below minOrder are accepted, read through acceptsBelowMinOrder(); any other
     * value means they are not.
     */
    @SerializedName("accept_below_min_order")
    @Expose
    public int acceptBelowMinOrder = 0;

    @SerializedName("extra_charge_min_order")
    @Expose
    public double extraChargeMinOrder = 0;


    @SerializedName("min_delivery_amount")
    @Expose
    private double minDeliveryAmount = 0;

    @SerializedName("extra_delivery_charge_amount")
    @Expose
    private double extraDeliveryChargeAmount = 0;

    @SerializedName("always_apply_delivery_charges")
    @Expose
    private int alwaysApplyDeliveryCharges = 0;

    /**
     * Starts as a fresh object; clone gives each copy its own instance of it.
     */
    @SerializedName("extra_delivery_charge")
    @Expose
    private ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin = new ExtraDeliveryChargeBelowMinObject();

    private String subzoneName = "";
    private boolean representsCurrentLocation = false;

    public boolean acceptsBelowMinOrder() {
        return acceptBelowMinOrder == 1;
    }

    /**
     * Object.clone copies every field by value, so strings, place and other references are shared
     * with the original; only extraDeliveryChargeBelowMin is then swapped for its own clone, so
     * changing those charges on the copy leaves the original alone. That step is skipped when the
     * field is null.
     */
    @Override
    public Object clone()  {
        try {
            ZLocation location = (ZLocation) super.clone();
            if(location.getExtraDeliveryChargeBelowMin() != null) {
                location.setExtraDeliveryChargeBelowMin((ExtraDeliveryChargeBelowMinObject) location.getExtraDeliveryChargeBelowMin().clone());
            }
            return location;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new Object();
        }
    }

    /**
     * Two locations are equal when their parameter strings match and their entityId is the same;
     * name, type, coordinates and charges are ignored. For example, parameter "abc" with entityId
     * 4 equals any other ZLocation holding "abc" and 4. Objects of other types never compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean areEqual = false;
        if (o instanceof ZLocation) {
            areEqual = this.parameter.equals(((ZLocation) o).getParameter())
                    && this.entityId == ((ZLocation) o).getEntityId();
        }
        return areEqual;
    }

    public int getCityId() {
        return cityId;
    }

    public String getDescription() {
        return description;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public double getExtraChargeMinOrder() {
        return extraChargeMinOrder;
    }

    public double getExtraDeliveryChargeAmount() {
        return extraDeliveryChargeAmount;
    }

    public ExtraDeliveryChargeBelowMinObject getExtraDeliveryChargeBelowMin() {
        return extraDeliveryChargeBelowMin;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public double getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public Place getPlace() {
        return place;
    }

    public String getSource() {
        return source;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges == 1;
    }

    public boolean isRecentPlaceSuggestion() {
        return recentPlaceSuggestion == 1;
    }

    public boolean isRestaurantDelivers() {
        return restaurantDelivers == 1;
    }

    /**
     * Reads the flag set by setRepresentsCurrentLocation, which starts as false.
     */
    public boolean representsCurrentLocation() {
        return representsCurrentLocation;
    }

    public void setAcceptBelowMinOrder(boolean acceptBelowMinOrder) {
        if (acceptBelowMinOrder)
            this.acceptBelowMinOrder = 1;
        else
            this.acceptBelowMinOrder = 0;
    }

    public void setAlwaysApplyDeliveryCharges(boolean alwaysApplyDeliveryCharges) {
        if (alwaysApplyDeliveryCharges)
            this.alwaysApplyDeliveryCharges = 1;
        else
            this.alwaysApplyDeliveryCharges = 0;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }

    public void setExtraDeliveryChargeAmount(double extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public void setExtraDeliveryChargeBelowMin(ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin) {
        this.extraDeliveryChargeBelowMin = extraDeliveryChargeBelowMin;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public void setMinDeliveryAmount(double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setRecentPlaceSuggestion(boolean recentPlaceSuggestion) {
        if (recentPlaceSuggestion)
            this.recentPlaceSuggestion = 1;
        else
            this.recentPlaceSuggestion = 0;
    }

    public void setRepresentsCurrentLocation(boolean representsCurrentLocation) {
        this.representsCurrentLocation = representsCurrentLocation;
    }

    public void setRestaurantDelivers(boolean restaurantDelivers) {
        if (restaurantDelivers)
            this.restaurantDelivers = 1;
        else
            this.restaurantDelivers = 0;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubzoneName(String subzoneName) {
        this.subzoneName = subzoneName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Wraps one location under the "location" key, starting with a new empty ZLocation. clone is
     * shallow: super.clone copies the reference, so the copy and the original share the same
     * ZLocation.
     */
    public static class OrderContainer implements Serializable, Cloneable {
        @SerializedName("location")
        @Expose
        public ZLocation location = new ZLocation();

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return new Object();
            }
        }

        public ZLocation getLocation() {
            return location;
        }

        public void setLocation(ZLocation location) {
            this.location = location;
        }
    }

    /**
     * Holds the wrapped list from "locations" plus a separate unannotated locations list; nothing
     * in this class converts one into the other, so each is filled through its own setter.
     */
    public static class OrderOuterContainer implements Serializable {
        @SerializedName("locations")
        @Expose
        public ArrayList<OrderContainer> locationContainers = new ArrayList<OrderContainer>();

        public ArrayList<ZLocation> locations;

        public ArrayList<OrderContainer> getLocationContainers() {
            return locationContainers;
        }

        public ArrayList<ZLocation> getLocations() {
            return locations;
        }

        public void setLocationContainers(ArrayList<OrderContainer> locationContainers) {
            this.locationContainers = locationContainers;
        }

        public void setLocations(ArrayList<ZLocation> locations) {
            this.locations = locations;
        }
    }

    /**
     * Matches a response with a "location_suggestions" array of plain ZLocation objects with no
     * per-item wrapper, starting as an empty list.
     */
    public static class OuterContainer implements Serializable {
        @SerializedName("location_suggestions")
        @Expose
        public ArrayList<ZLocation> locations = new ArrayList<>();

        public ArrayList<ZLocation> getLocations() {
            return locations;
        }

        public void setLocations(ArrayList<ZLocation> locations) {
            this.locations = locations;
        }
    }
}
