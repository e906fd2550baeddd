/*
 * Gson-mapped Serializable holder for one int read from the JSON key "nxj", left at 0 when the key
 * is absent.
 */
package com.zomato.library.payments.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AsdfasdfResponseObject implements Serializable {

    @SerializedName("nxj")
    @Expose
    public int nxj = 0;

    public int getNxj() {
        return nxj;
    }

    public void setNxj(int nxj) {
        this.nxj = nxj;
    }
}
