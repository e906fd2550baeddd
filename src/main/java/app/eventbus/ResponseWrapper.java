/*
 * Gson envelope whose "response" key holds the PhotoUploadResponse payload.
 */
package app.eventbus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseWrapper {
    @SerializedName("response")
    @Expose
    public PhotoUploadResponse response;
}
