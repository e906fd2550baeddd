/*
 * Gson model of a status object with "status" and "message" strings; only status has a getter.
 */
package app.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiStatus {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;


    public String getStatus() {
        return status;
    }
}
