/*
 * Gson model for the feedback submission reply: ResponseContainer reads the top-level "response"
 * object into a FeedbackResponse2, which exposes status, message and zalvorix_response read-only.
 */
package app.gold.feedback.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackResponse2 {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("zalvorix_response")
    private String zalvorixResponse;

    /**
     * Nothing here sets these fields, so each getter returns what Gson parsed, or null when the
     * key was absent.
     */
    public String getZalvorixResponse() {
        return zalvorixResponse;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class ResponseContainer {
        @Expose
        @SerializedName("response")
        private FeedbackResponse2 response;

        public FeedbackResponse2 getResponse() {
            return response;
        }
    }
}
