/*
 * Gson model for a reply whose "response" member holds an AuthData object, read through
 * getResponse.
 */
package app.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {

    @SerializedName("response")
    @Expose
    private AuthData response;

    public AuthData getResponse() {
        return response;
    }
}
