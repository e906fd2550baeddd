/*
 * Gson model for a JSON object whose "response" member is read into an ApiStatus.
 */
package app.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiEnvelope {

    @Expose
    @SerializedName("response")
    private ApiStatus response;


    public ApiStatus getResponse() {
        return response;
    }
}
