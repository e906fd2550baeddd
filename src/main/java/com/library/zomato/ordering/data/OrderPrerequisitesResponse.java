/*
 * Wraps the object found under the JSON "response" key. The field starts as a fresh
 * OrderPrerequisites, so a missing key leaves an empty object rather than null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderPrerequisitesResponse implements Serializable {

    @SerializedName("response")
    @Expose
    private OrderPrerequisites orderPrerequisites = new OrderPrerequisites();

    public OrderPrerequisites getOrderPrerequisites() {
        return orderPrerequisites;
    }

    public void setOrderPrerequisites(OrderPrerequisites orderPrerequisites) {
        this.orderPrerequisites = orderPrerequisites;
    }
}
