/*
 * Holds a response code and its description as immutable strings that Gson maps to respCode and
 * respDesc; InitEnrollmentResponse embeds it as its status, and neither value is checked, so
 * either may be null.
 */
package payments.zomato.vsckit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VSCResponseStatus implements Serializable {

    @Expose
    @SerializedName("respCode")
    private final String respCode;

    @Expose
    @SerializedName("respDesc")
    private final String respDesc;

    public VSCResponseStatus(String respCode, String respDesc) {
        this.respCode = respCode;
        this.respDesc = respDesc;
    }

    public final String getRespCode() {
        return this.respCode;
    }

    public final String getRespDesc() {
        return this.respDesc;
    }
}
