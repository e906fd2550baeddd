package app.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Body of chat/get_token: the status of the call and the chat access token it hands out.
 */
public class ChatTokenResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("access_token")
    public String accessToken;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
