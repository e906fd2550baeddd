/*
 * Gson model whose single int is read from the "nxj" member and stays 0 when that member is
 * absent.
 */
package app.net.security;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinningResponse {


    @SerializedName("nxj")
    @Expose
    public int value = 0;

}
