/*
 * Gson-mapped record of a chef's id, name, description and data source, exposed read-only through
 * getters. The nested Container unwraps it from a JSON object under the "chef_detail" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChefDetail implements Serializable{


    /**
     * These fields are private and have no setters in this class, so their values arrive through
     * the annotated JSON keys.
     */
    @Expose
    @SerializedName("chef_id")
    private int chefId;

    @Expose
    @SerializedName("chef_name")
    private String chefName;

    @Expose
    @SerializedName("chef_description")
    private String chefDescription;

    @Expose
    @SerializedName("chef_data_source")
    private String chefDataSource;

    public int getChefId() {
        return chefId;
    }

    public String getChefDataSource() {
        return chefDataSource;
    }

    public String getChefDescription() {
        return chefDescription;
    }

    public String getChefName() {
        return chefName;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("chef_detail")
        public ChefDetail chefDetail;

        public ChefDetail getChefDetail() {
            return chefDetail;
        }

    }
}
