/*
 * Bundles the user, the delivery subzones and the payment methods read by Gson from "user",
 * "delivery_subzones" and "payment_methods". The constructor makes every field non-null before any
 * data arrives. deliverySubzonesList carries no Gson annotations, and this class never derives it
 * from the containers; it starts empty and changes only through its setter.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentdetails.PaymentMethodsCollection;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPrerequisites implements Serializable {

    @Expose
    @SerializedName("user")
    public User user;

    @Expose
    @SerializedName("delivery_subzones")
    public ArrayList<ZLocation.OrderContainer> deliverySubzoneContainers;

    /**
     * Holds no annotations and is not filled from deliverySubzoneContainers anywhere in this
     * class.
     */
    public ArrayList<ZLocation> deliverySubzonesList;

    @Expose
    @SerializedName("payment_methods")
    public PaymentMethodsCollection paymentMethodsCollection;

    /**
     * Gives each field an empty value, so readers do not meet nulls unless deserialization or a
     * setter stores them.
     */
    public OrderPrerequisites(){
        user = new User();
        deliverySubzoneContainers = new ArrayList<>();
        deliverySubzonesList = new ArrayList<>();
        paymentMethodsCollection = new PaymentMethodsCollection();
    }

    public ArrayList<ZLocation.OrderContainer> getDeliverySubzoneContainers()
    {
        return deliverySubzoneContainers;
    }

    public ArrayList<ZLocation> getDeliverySubzonesList() {
        return deliverySubzonesList;
    }

    public PaymentMethodsCollection getPaymentMethodsCollection() {
        return paymentMethodsCollection;
    }

    public User getUser()
    {
        return user;
    }

    public void setDeliverySubzoneContainers(final ArrayList<ZLocation.OrderContainer> deliverySubzoneContainers)
    {
        this.deliverySubzoneContainers = deliverySubzoneContainers;
    }

    public void setDeliverySubzonesList(final ArrayList<ZLocation> deliverySubzonesList) {
        this.deliverySubzonesList = deliverySubzonesList;
    }

    public void setPaymentMethodsCollection(
            final PaymentMethodsCollection paymentMethodsCollection) {
        this.paymentMethodsCollection = paymentMethodsCollection;
    }

    public void setUser(final User user)
    {
        this.user = user;
    }

}
