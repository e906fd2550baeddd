/*
 * Gson-mapped response with a list of routes plus message and status strings, read from the JSON
 * keys routes, message and status. Each field carries @Expose, so Gson still fills it when built
 * with excludeFieldsWithoutExposeAnnotation. Being Serializable, it can go into a Bundle or Intent
 * extra, provided the Route elements serialize too.
 */
package com.library.zomato.ordering.crystal.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TabGooglePath implements Serializable {

    @Expose
    @SerializedName("routes")
    private List<Route> routes;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;


    public List<Route> getRoutes() {
        return routes;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }
}
