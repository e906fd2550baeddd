/*
 * Holds the MQTT login and keep-alive values read from JSON; there are no setters, so Gson fills
 * the fields by reflection and a key absent from the reply leaves its field null.
 */
package com.zomato.commons.polling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the MQTT client credentials sent with a {@link SubscriberChannel}.
 */
public class Client implements Serializable {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("keepalive")
    @Expose
    private Integer keepAliveInterval;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public Integer getKeepAliveInterval() {
        return keepAliveInterval;
    }
}
