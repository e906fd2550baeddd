/*
 * Holds two strings, server_checksum and envelope, that Gson fills from JSON; @Expose marks both
 * for serialization when Gson is built to require it.
 */
package com.zomato.commons.network.certificatePinning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DHResponse implements Serializable {

    @SerializedName("server_checksum")
    @Expose
    public String serverChecksum;

    @SerializedName("envelope")
    @Expose
    public String envelope;

    public String getEnvelope() {
        return envelope;
    }

    public String getServerChecksum() {
        return serverChecksum;
    }

}
