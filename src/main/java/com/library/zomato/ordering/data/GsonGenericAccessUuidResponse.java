/*
 * Reads a uuid inside a "response" wrapper. The container pre-builds the inner object, and that
 * object starts with an empty uuid, so both are non-null when a key is absent.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GsonGenericAccessUuidResponse extends GsonGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("uuid")
    public String uuid;

    public String getUuid() { return this.uuid; }

    public void setUuid(String value) { this.uuid = value; }

    /**
     * Starting from "" rather than null lets getUuid() return the empty string when JSON has no
     * "uuid" key, because Gson overwrites only the fields present.
     */
    public GsonGenericAccessUuidResponse() {
        this.uuid = "";
    }

    /**
     * Maps the wrapper's "response" key to the uuid object.
     */
    public static class GsonGenericAccessUuidResponseContainer implements Serializable {
        public GsonGenericAccessUuidResponse getAccessUuidResponse() {
            return accessUuidResponse;
        }

        public void setAccessUuidResponse(GsonGenericAccessUuidResponse value) {
            this.accessUuidResponse = value;
        }

        @Expose
        @SerializedName("response")
        public GsonGenericAccessUuidResponse accessUuidResponse;

        public GsonGenericAccessUuidResponseContainer() {
            this.accessUuidResponse = new GsonGenericAccessUuidResponse();
        }
    }
}
