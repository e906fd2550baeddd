/*
 * Gson model of a zalvorix API response. It holds the entries under "data", the "server_timestamp"
 * value and the "subscriber_channel" object, each returned by a plain getter with no copying or
 * checks.
 */
package com.zomato.ui.android.zalvorix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.polling.SubscriberChannel;

import java.io.Serializable;
import java.util.ArrayList;

public class ZalvorixApiResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private ArrayList<ZalvoRixApiDataV2> zalvoRixList = new ArrayList();

    @Expose
    @SerializedName("server_timestamp")
    private long serverTimestamp;

    @Expose
    @SerializedName("subscriber_channel")
    private SubscriberChannel subscriberChannel;


    public ArrayList<ZalvoRixApiDataV2> getZalvoRixList() {
        return this.zalvoRixList;
    }

    public long getServerTimestamp() {
        return this.serverTimestamp;
    }

    public SubscriberChannel getSubscriberChannel() { return this.subscriberChannel;}
}
