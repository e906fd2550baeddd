/*
 * Gson model for a wrapper whose "response" object carries an integer status. The status is a
 * boxed Integer, so it stays null when absent.
 */
package app.review.tag.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoResponse {

    @Expose
    @SerializedName("response")
    private Status2 response;

    public Status2 getResponse() {
        return response;
    }


    public class Status2 {

        @Expose
        @SerializedName("status")
        private Integer status;

        public Integer getStatus() {
            return status;
        }

    }

}
