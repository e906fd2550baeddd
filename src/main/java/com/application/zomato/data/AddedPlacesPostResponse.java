/*
 * Gson model of the reply to posting an added place, with a nested Container for a payload that
 * holds it under the response key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddedPlacesPostResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("res_id")
    @Expose
    private int resId;

    @SerializedName("status_text")
    @Expose
    private String statusText;

    @SerializedName("banner_text")
    @Expose
    private String bannerText;

    @SerializedName("instruction_text")
    @Expose
    private String instructionText;

    @SerializedName("color_code")
    @Expose
    private String colorCodeString;

    public String getBannerText() {
        return bannerText;
    }

    public String getColorCodeString() {
        return colorCodeString;
    }

    public String getInstructionText() {
        return instructionText;
    }

    public String getMessage() {
        return message;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Packs the reply into a six-slot array in fixed order: status, message, resId as an Integer,
     * statusText, bannerText, colorCodeString; instructionText has no slot. Each starting value is
     * replaced by the getter result right after, so a key missing from the JSON leaves null in its
     * slot, or 0 for resId.
     */
    public Object[] getResponse() {
        Object[] resp = new Object[6];
        resp[0] = "failed";
        resp[1] = "";
        resp[2] = 0;
        resp[3] = "";
        resp[4] = "";
        resp[5] = "";

        resp[0] = getStatus();
        resp[1] = getMessage();
        resp[2] = getResId();
        resp[3] = getStatusText();
        resp[4] = getBannerText();
        resp[5] = getColorCodeString();
        return resp;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * Not static, so an instance needs an enclosing AddedPlacesPostResponse;
     * getAddedPlacesPostResponse throws NullPointerException when the response key was absent.
     */
    public class Container implements Serializable {

        @SerializedName("response")
        @Expose
        private AddedPlacesPostResponse addedPlacesPostResponse;

        public Object[] getAddedPlacesPostResponse() {
            return addedPlacesPostResponse.getResponse();
        }

    }

}
