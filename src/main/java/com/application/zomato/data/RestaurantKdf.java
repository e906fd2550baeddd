/*
 * Holds a single kdf text string read from JSON, with a Container that wraps it under the 'kdf'
 * key, the shape of each element in Restaurant's kdf list.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantKdf implements Serializable
{
    @SerializedName("kdf_text")
    @Expose
    public String kdfText;

    public String getKdfText() {
        return kdfText;
    }

    public void setKdfText(String kdfText) {
        this.kdfText = kdfText;
    }

    public static class Container implements Serializable
    {
        @SerializedName("kdf")
        @Expose
        public RestaurantKdf kdf;

        /**
         * Starts with an empty RestaurantKdf so getKdf is non-null until the JSON replaces it.
         */
        public Container()
        {
            kdf = new RestaurantKdf();
        }

        public RestaurantKdf getKdf() {
            return kdf;
        }

        public void setKdf(RestaurantKdf kdf) {
            this.kdf = kdf;
        }
    }
}
