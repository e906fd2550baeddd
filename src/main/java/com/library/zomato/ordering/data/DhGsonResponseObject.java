/*
 * Carries four string members of a JSON response: "composite", "server_checksum", "secret" and
 * "envelope". They are public fields with matching getters and setters. Each starts as an empty
 * string, so a member absent from the JSON leaves "" rather than null. Because the fields are
 * public, code can also read or replace them without the accessors.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DhGsonResponseObject implements Serializable {
    @Expose
    @SerializedName("composite")
    public String composite = "";
    @Expose
    @SerializedName("server_checksum")
    public String serverChecksum = "";
    @Expose
    @SerializedName("secret")
    public String secret = "";
    @Expose
    @SerializedName("envelope")
    public String envelope = "";

    public String getComposite() {
        return this.composite;
    }

    public String getEnvelope() {
        return this.envelope;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getServerChecksum() {
        return this.serverChecksum;
    }

    public void setComposite(String composite) {
        this.composite = composite;
    }

    public void setEnvelope(String envelope) {
        this.envelope = envelope;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setServerChecksum(String serverChecksum) {
        this.serverChecksum = serverChecksum;
    }
}
