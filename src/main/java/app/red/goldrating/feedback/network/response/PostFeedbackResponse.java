package app.red.goldrating.feedback.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reply to a posted gold feedback: the inner response's status is "success" when the feedback
 * was taken, with a message to show.
 */
public class PostFeedbackResponse implements Serializable {

    @SerializedName("response")
    @Expose
    public Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response implements Serializable {
        @SerializedName("status")
        @Expose
        public String status;

        @SerializedName("message")
        @Expose
        public String message;

        @SerializedName("data")
        @Expose
        public Object data;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public Object getData() {
            return data;
        }
    }
}
