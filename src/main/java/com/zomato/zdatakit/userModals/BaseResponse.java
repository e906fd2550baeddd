/*
 * Gson model of a generic server reply with a code, a message and a status. The nested Container
 * reads it from a "response" key. Callers branch on isSuccess and show getMessage, which never
 * returns null.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("message")
    @Expose
    public String message = "";
    @SerializedName("status")
    @Expose
    public String status = "";

    public BaseResponse() {
        super();
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return (message != null) ? message : "";
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        // The match ignores case, so "SUCCESS" and "Success" both count. Unlike getMessage,
        // getStatus returns the field unchanged, so this relies on status holding a string.
        return getStatus().equalsIgnoreCase("success");
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        private BaseResponse resp = new BaseResponse();

        public BaseResponse getResp() {
            return resp;
        }

    }
}
