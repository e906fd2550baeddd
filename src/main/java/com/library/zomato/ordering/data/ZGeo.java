/*
 * Holds a delivery location's geography (city and subzone ids and names, a place) together with
 * its minimum-order and delivery-charge settings, read from JSON through Gson's annotations. The
 * minimum-order values live in a nested MinOrderObject. ZGeo's getters fall back to 0.0 or false
 * when that object is null, and its setters create it on demand, so callers never touch it
 * directly. toZLocation copies the fields a ZLocation needs into a new object.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.ExtraDeliveryChargeBelowMinObject;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.io.Serializable;

public class ZGeo implements Serializable {

    @Expose
    @SerializedName("delivery_subzone_id")
    public int deliverySubzoneId;

    @Expose
    @SerializedName("subzone_id")
    public int subzoneId;

    @Expose
    @SerializedName("delivery_subzone_name")
    public String deliverySubzoneName = "";

    @Expose
    @SerializedName("city_id")
    public int cityId;

    @Expose
    @SerializedName("city_name")
    public String cityName = "";

    @Expose
    @SerializedName("real_city_name")
    public String realCityName = "";

    @Expose
    @SerializedName("place")
    public Place place;

    /**
     * Public and reassignable, so it can become null; every method here that reads or writes it
     * checks for null first.
     */
    @Expose
    @SerializedName("min_order_obj")
    public MinOrderObject minOrderObject = new MinOrderObject();

    /**
     * These four carry no Gson annotations; they start at 0.0, false or a fresh object until their
     * setters change them.
     */
    private double minDeliveryAmount = 0.0;

    private double extraDeliveryChargeAmount = 0.0;

    private boolean alwaysApplyDeliveryCharges = false;

    private ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin = new ExtraDeliveryChargeBelowMinObject();

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    /**
     * Delegates to the nested object and returns 0.0 when it is null, so a missing min_order_obj
     * reads as no extra charge.
     */
    public double getExtraChargeMinOrder()
    {
        if(minOrderObject != null)
            return minOrderObject.getExtraChargeMinOrder();
        return 0.0;
    }

    public double getExtraDeliveryChargeAmount()
    {
        return extraDeliveryChargeAmount;
    }

    public ExtraDeliveryChargeBelowMinObject getExtraDeliveryChargeBelowMin()
    {
        return extraDeliveryChargeBelowMin;
    }

    public double getMinDeliveryAmount()
    {
        return minDeliveryAmount;
    }

    public double getMinOrder()
    {
        if(minOrderObject != null)
            return minOrderObject.getMinOrder();
        return 0.0;
    }

    public Place getPlace() {
        return place;
    }

    public String getRealCityName() {
        return realCityName;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    /**
     * The nested flag is an int and only exactly 1 means true, so 0, 2 or a null nested object all
     * give false.
     */
    public boolean isAcceptBelowMinOrder()
    {
        return minOrderObject != null && minOrderObject.getAcceptBelowMinOrder() == 1;

    }

    public boolean isAlwaysApplyDeliveryCharges()
    {
        return alwaysApplyDeliveryCharges;
    }

    public boolean isRestaurantDelivers()
    {
        return  minOrderObject != null && minOrderObject.getRestaurantDelivers() == 1;
    }

    /**
     * Stores the flag as 1 or 0. When the nested object is null it first creates a new one, whose
     * other values start at MinOrderObject's own defaults.
     */
    public void setAcceptBelowMinOrder(boolean belowMinOrder)
    {
        if(minOrderObject != null)
            minOrderObject.setAcceptBelowMinOrder(belowMinOrder ? 1 : 0);
        else
        {
            minOrderObject = new MinOrderObject();
            minOrderObject.setAcceptBelowMinOrder(belowMinOrder ? 1 : 0);
        }
    }

    public void setAlwaysApplyDeliveryCharges(boolean alwaysApplyDeliveryCharges)
    {
        this.alwaysApplyDeliveryCharges = alwaysApplyDeliveryCharges;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDeliverySubzoneId(int deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public void setDeliverySubzoneName(String deliverySubzoneName) {
        this.deliverySubzoneName = deliverySubzoneName;
    }

    /**
     * Same create-on-null pattern as setAcceptBelowMinOrder, so this setter never fails on a
     * missing nested object.
     */
    public void setExtraChargeMinOrder(double extraChargeMinOrder)
    {
        if(minOrderObject != null)
            minOrderObject.setExtraChargeMinOrder(extraChargeMinOrder);
        else
        {
            minOrderObject = new MinOrderObject();
            minOrderObject.setExtraChargeMinOrder(extraChargeMinOrder);
        }

    }

    public void setExtraDeliveryChargeAmount(double extraDeliveryChargeAmount)
    {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public void setExtraDeliveryChargeBelowMin(ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin) {
        this.extraDeliveryChargeBelowMin = extraDeliveryChargeBelowMin;
    }

    public void setMinDeliveryAmount(double minDeliveryAmount)
    {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setMinOrder(double minOrder)
    {
        if(minOrderObject != null)
            minOrderObject.setMinOrder(minOrder);
        else
        {
            minOrderObject = new MinOrderObject();
            minOrderObject.setMinOrder(minOrder);
        }
    }

    public void setRealCityName(String realCityName) {
        this.realCityName = realCityName;
    }

    /**
     * true is stored as 1 and false as 0, which isRestaurantDelivers reads back as true and false.
     */
    public void setRestaurantDelivers(boolean restaurantDelivers)
    {
        if(minOrderObject != null)
            minOrderObject.setRestaurantDelivers(restaurantDelivers ? 1 : 0);
        else
        {
            minOrderObject = new MinOrderObject();
            minOrderObject.setRestaurantDelivers(restaurantDelivers ? 1 : 0);
        }


    }

    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    /*Method to convert ZGeo to ZLocation*/
    public static ZLocation toZLocation(ZGeo zGeo)
    {
        // Builds a new ZLocation from the given ZGeo; a null argument throws NullPointerException
        // at the first getter. The location's name and id come from the delivery subzone, not from
        // subzoneId, and cityName, realCityName, subzoneId and extraDeliveryChargeBelowMin are not
        // copied.
        ZLocation zLocation = new ZLocation();

        // These values pass through the null-safe getters, so a ZGeo whose min_order_obj is null
        // yields a location with acceptBelowMinOrder false, extra charge 0.0, min order 0.0 and
        // restaurantDelivers false.
        zLocation.setAcceptBelowMinOrder(zGeo.isAcceptBelowMinOrder());
        zLocation.setExtraChargeMinOrder(zGeo.getExtraChargeMinOrder());
        zLocation.setMinOrder(zGeo.getMinOrder());
        zLocation.setRestaurantDelivers(zGeo.isRestaurantDelivers());
        zLocation.setCityId(zGeo.getCityId());
        zLocation.setName(zGeo.getDeliverySubzoneName());
        zLocation.setId(zGeo.getDeliverySubzoneId());
        zLocation.setPlace(zGeo.getPlace());
        zLocation.setAlwaysApplyDeliveryCharges(zGeo.isAlwaysApplyDeliveryCharges());
        zLocation.setMinDeliveryAmount(zGeo.getMinDeliveryAmount());
        zLocation.setExtraDeliveryChargeAmount(zGeo.getExtraDeliveryChargeAmount());

        return zLocation;
    }

}
