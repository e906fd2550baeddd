/*
 * Carries an enrollment reply as a VSCResponseStatus plus a data string, which Gson maps to the
 * keys status and data; both are fixed at construction and never checked, so nulls pass through.
 */
package payments.zomato.vsckit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InitEnrollmentResponse implements Serializable {
    
    @Expose
    @SerializedName("status")
    private final VSCResponseStatus status;

    @Expose
    @SerializedName("data")
    private final String data;

    public InitEnrollmentResponse(VSCResponseStatus status, String data) {
        this.status = status;
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }

    public final VSCResponseStatus getStatus() {
        return this.status;
    }
}
