/*
 * Holds one saved delivery address as Gson maps it from JSON: ids, text, zone data, coordinates,
 * minimum-order and delivery-charge settings, display data and a Place. Several server flags are
 * ints where 1 means true. Their boolean getters compare with 1, and their boolean setters write 1
 * or 0. Container wraps an address under the "address" key, the shape used by User's address list.
 * getDeliverySubzoneIdFromPlace uses the stored delivery subzone id and falls back to place when
 * that id is 0.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.ExtraDeliveryChargeBelowMinObject;

import app.util2.CommonHelpers;

import java.io.Serializable;

public class UserAddress implements Serializable, Cloneable {

    @Expose
    @SerializedName ("id")
    public int id;

    @Expose
    @SerializedName ("user_id")
    public int userId;

    @Expose
    @SerializedName ("address")
    public String addressText;

    @Expose
    @SerializedName ("alias")
    public String alias;

    @Expose
    @SerializedName ("subzone_id")
    public int subzoneId;

    @Expose
    @SerializedName("delivery_subzone_id")
    public int deliverySubzoneId;

    @Expose
    @SerializedName ("city_id")
    private int cityId;

    @Expose
    @SerializedName ("entity_id")
    private int entityId;

    @Expose
    @SerializedName ("entity_type")
    private String entityType;

    @Expose
    @SerializedName ("pincode")
    public String pincode;

    /**
     * Has no boolean getter; getIsOrderLocation returns the raw int.
     */
    @Expose
    @SerializedName ("is_order_location")
    private int isOrderLocation;

    @SerializedName("button")
    @Expose
    private ButtonData buttonData;

    @Expose
    @SerializedName("distance_text")
    private String distance;

    @Expose
    @SerializedName("icon")
    private IconData icon;

    @Expose
    @SerializedName("display_title")
    private String displayTitle;

    @Expose
    @SerializedName("display_subtitle")
    private String displaySubtitle;

    @Expose
    @SerializedName ("subzone_name")
    public String subzoneName;

    @Expose
    @SerializedName ("instructions")
    public String specialInstructions;

    @Expose
    public boolean isSelected;

    @Expose
    @SerializedName("delivery_subzone_name")
    public String deliverySubzoneName;

    /**
     * Written as 1 or 0 by setRestaurantDelivers, while isRestaurantDelivers takes its answer from
     * place.
     */
    @Expose
    @SerializedName("is_delivery_location_for_restaurant")
    public int restaurantDelivers;

    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    /**
     * When place's type equals this value, getDeliverySubzoneIdFromPlace parses place's own id as
     * the delivery subzone id.
     */
    public static final String PLACE_TYPE_DSZ = "DSZ";

    @Expose
    @SerializedName("place")
    private Place place;

    @Expose
    @SerializedName("min_order")
    public double minOrder;

    /**
     * 1 means true for acceptsBelowMinOrder, and any other value means false.
     */
    @Expose
    @SerializedName("accept_below_min_order")
    public int acceptBelowMinOrder;

    @Expose
    @SerializedName("extra_charge_min_order")
    public double extraChargeMinOrder;

    @Expose
    @SerializedName("min_delivery_amount")
    private double minDeliveryAmount;

    @Expose
    @SerializedName("extra_delivery_charge_amount")
    private double extraDeliveryChargeAmount;

    /**
     * Read as true by isAlwaysApplyDeliveryCharges only when it equals 1.
     */
    @Expose
    @SerializedName("always_apply_delivery_charges")
    private int alwaysApplyDeliveryCharges;

    @Expose
    @SerializedName("extra_delivery_charge")
    private ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin;

    @SerializedName("address_latitude")
    @Expose
    private double latitude;

    @SerializedName("address_longitude")
    @Expose
    private double longitude;

    /**
     * Read as true by getIsPinRequired only when it equals 1.
     */
    @SerializedName("is_pin_required")
    @Expose
    private int isPinRequired;

    /**
     * DO NOT ADD ANY MEMBER WITHOUT SETTING IT IN clone() method
     * since clone() method will not clone directly referenced objects.
     */

    public UserAddress() {
        // Strings start as "" and numbers as 0. An address built here, or built by Gson through
        // this constructor when the JSON omits a key, therefore reads "" and 0 rather than null.
        this.addressText = "";
        this.alias = "";
        this.pincode = "";
        this.subzoneName = "";
        this.specialInstructions = "";
        this.isSelected = false;
        this.deliverySubzoneName = "";
        this.specialInstructions = "";
        this.restaurantDelivers = 0;
        this.isOrderLocation = 0;
        this.minOrder = 0;
        this.acceptBelowMinOrder = 0;
        this.extraChargeMinOrder = 0;
        this.minDeliveryAmount = 0;
        this.extraDeliveryChargeAmount = 0;
        this.alwaysApplyDeliveryCharges = 0;
        // Given its own object so that clone has an instance to copy. The four-argument
        // constructor leaves this field null.
        this.extraDeliveryChargeBelowMin = new ExtraDeliveryChargeBelowMinObject();
        this.latitude = 0;
        this.longitude = 0;
        this.isPinRequired = 0;
    }

    /**
     * Nests an address under the JSON key "address". It starts with a fresh address, so
     * getUserAddress is null only after it is set to null or the JSON sends null.
     */
    public static class Container implements Serializable{
        @Expose
        @SerializedName("address")
        private UserAddress userAddress = new UserAddress();

        public UserAddress getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
        }
    }

    /**
     * Only exactly 1 counts. For example, 1 gives true, while 0 and 2 both give false.
     */
    public boolean acceptsBelowMinOrder() {
        return acceptBelowMinOrder == 1;
    }

    @Override
    public Object clone() {
        try
        {
            // super.clone copies each field as it is, so reference fields such as place,
            // buttonData and icon stay shared with the original.
            UserAddress clone = (UserAddress) super.clone();
            // The null check covers addresses made by the four-argument constructor. When the
            // object is present, it is replaced by the result of its own clone().
            if (clone.getExtraDeliveryChargeBelowMin() != null) {
                clone.setExtraDeliveryChargeBelowMin((ExtraDeliveryChargeBelowMinObject) clone.getExtraDeliveryChargeBelowMin().clone());
            }
            return clone;
        } catch(CloneNotSupportedException e)
        {
            return CommonHelpers.logCloneError(e);
        }
    }

    /**
     * Sets only id, coordinates and isOrderLocation. Other fields keep Java defaults: strings
     * null, numbers 0, and extraDeliveryChargeBelowMin null.
     */
    public UserAddress(int addressId, double latitude, double longitude, int isOrderLocation) {
        this.id = addressId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isOrderLocation = isOrderLocation;
    }

    public void setAcceptBelowMinOrder(boolean acceptBelowMinOrder) {
        if (acceptBelowMinOrder) {
            this.acceptBelowMinOrder = 1;
        } else {
            this.acceptBelowMinOrder = 0;
        }
    }

    public String getAddressText() {
        return addressText;
    }

    public String getAlias() {
        return alias;
    }

    public ButtonData getButtonData() {
        return buttonData;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public int getDeliverySubzoneIdFromPlace() {
        // A non-zero stored id wins, and 0 is treated as unset.
        if (this.deliverySubzoneId != 0) {
            return deliverySubzoneId;
        }

        // Reached only when deliverySubzoneId is 0. It reads place and its type without a null
        // check, so both need to be set here.
        if (this.place.getPlaceType().equals(PLACE_TYPE_DSZ)) {
            try {
                // For example, a place id "1234" returns 1234.
                return Integer.parseInt(place.getPlaceId());
            } catch (NumberFormatException nfe) {
                // A non-numeric or null place id, such as "abc", gives 0, the same as unset.
                return 0;
            }
        } else {
            // For any other place type, the id comes from place's own delivery subzone value.
            return this.place.getDeliverySubzoneId();
        }
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public String getDisplaySubtitle() {
        return displaySubtitle;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDistance() {
        return distance;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getErrorMessage() {
        return errorMessage;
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

    public IconData getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIsOrderLocation() {
        return isOrderLocation;
    }

    public boolean getIsPinRequired() {
        return isPinRequired == 1;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public String getPincode() {
        return pincode;
    }

    public Place getPlace() {
        return place;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges == 1;
    }

    /**
     * Returns false when place is null. Otherwise the result is place.isO2Serviceablity(), and the
     * restaurantDelivers field plays no part.
     */
    public boolean isRestaurantDelivers() {
        return place != null && place.isO2Serviceablity();
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Stores 1 or 0 so that isAlwaysApplyDeliveryCharges reads the value back correctly.
     */
    public void setAlwaysApplyDeliveryCharges(boolean alwaysApplyDeliveryCharges) {
        if (alwaysApplyDeliveryCharges) {
            this.alwaysApplyDeliveryCharges = 1;
        } else {
            this.alwaysApplyDeliveryCharges = 0;
        }
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDeliverySubzoneId(int deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public void setDeliverySubzoneName(String deliverySubzoneName) {
        this.deliverySubzoneName = deliverySubzoneName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPinRequired(boolean isPinRequired) {
        // Stores 1 for true and 0 for false, matching getIsPinRequired's test.
        this.isPinRequired = isPinRequired ? 1 : 0;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMinDeliveryAmount(double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * Stores 1 or 0 in the int field, using the same encoding as the other flags.
     */
    public void setRestaurantDelivers(boolean restaurantDelivers) {
        if (restaurantDelivers) {
            this.restaurantDelivers = 1;
        } else {
            this.restaurantDelivers = 0;
        }
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    public void setSubzoneName(String subzoneName) {
        this.subzoneName = subzoneName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
