/*
 * Gson model with status and token fields mapped from JSON, where only the token is exposed
 * through a getter.
 */
package app.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthData {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
