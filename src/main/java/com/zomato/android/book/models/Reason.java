/*
 * One selectable reason in a ReasonPopUp: an id, a description, a type, and a Response of copy and
 * button strings, plus a selection flag kept through setSelected.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reason implements Serializable {

    /**
     * The empty constructor lets Gson build an instance and keeps isSelected at its false
     * initializer. The four-argument constructor builds a reason in code.
     */
    public Reason() {
    }

    @SerializedName("reason_id")
    @Expose
    private Integer reasonId;

    @SerializedName("response")
    @Expose
    private Response response;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("type")
    @Expose
    private Integer type;

    private boolean isSelected = false;

    public Reason(Integer reasonId, String description, Response response, Integer type) {
        this.reasonId = reasonId;
        this.description = description;
        this.response = response;
        this.type = type;

    }

    public String getDescription() {
        return description;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public Response getResponse() {
        return response;
    }

    public Integer getType() {
        return type;
    }

    /**
     * The type field is an Integer that is unboxed for the comparison, so it must be set before
     * this is called; only 0 gives true.
     */
    public boolean isReasonTypeNormal() {
        return type == 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(Integer type) {
        this.type = type;
    }


}
