package com.zomato.commons.polling;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the live-update (MQTT) channels a response asks the app to subscribe to, with the
 * client credentials to connect with.
 */
public class SubscriberChannel implements Serializable {

    @SerializedName("name")
    @Expose
    private List<String> name;

    @SerializedName("qos")
    @Expose
    private int qos;

    @SerializedName("time")
    @Expose
    private long time;

    @SerializedName("client")
    @Expose
    private Client client;

    public List<String> getName() {
        return name;
    }

    public int getQos() {
        return qos;
    }

    public long getTime() {
        return time;
    }

    public Client getClient() {
        return client;
    }

    /**
     * True when the client carries everything needed to connect.
     */
    public boolean isClientValid() {
        return client != null && !TextUtils.isEmpty(client.getUsername())
                && !TextUtils.isEmpty(client.getPassword()) && client.getKeepAliveInterval() != null;
    }
}
