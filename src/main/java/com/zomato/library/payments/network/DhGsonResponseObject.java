/*
 * Gson-mapped Serializable holder for four strings of a response, read from the keys composite,
 * server_checksum, secret and envelope and exposed through plain getters and setters with no
 * checks or conversion. Each field starts as an empty string, so a key missing from the JSON
 * leaves "" rather than null.
 */
package com.zomato.library.payments.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DhGsonResponseObject implements Serializable {

    @SerializedName("composite")
    @Expose
    public String composite = "";
    @SerializedName("server_checksum")
    @Expose
    public String serverChecksum = "";
    @SerializedName("secret")
    @Expose
    public String secret = "";
    @SerializedName("envelope")
    @Expose
    public String envelope = "";

    public String getComposite() {
        return composite;
    }

    public String getEnvelope() {
        return envelope;
    }

    public String getSecret() {
        return secret;
    }

    public String getServerChecksum() {
        return serverChecksum;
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
