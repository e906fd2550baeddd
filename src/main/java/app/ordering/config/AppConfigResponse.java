/*
 * Gson model for the app configuration, read from the JSON key "response"; @Expose keeps the field
 * for a Gson set to include only exposed fields.
 */
package app.ordering.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.AppConfig;

public class AppConfigResponse {

    /**
     * App Config response
     */
    @Expose
    @SerializedName("response")
    private AppConfig response;

    public AppConfig getResponse() {
        return response;
    }
}
