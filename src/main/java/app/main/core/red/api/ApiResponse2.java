package app.main.core.red.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Gold/red callback request's answer ("red/request_callback.json"): the title and message
 * shown to the user, inside the usual "response" wrapper.
 */
public class ApiResponse2 {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseWrapper {

        @SerializedName("response")
        @Expose
        private ApiResponse2 response;

        public ApiResponse2 getResponse() {
            return response;
        }
    }
}
