/*
 * Groups the data for the crystal flow: an image, a list of CrystalObject status entries, the
 * current status and its image, refund texts and a popup position, all read by Gson from JSON.
 * Because the class is Serializable, its non-null field values must be serializable too, and
 * CrystalObject and CrystalRefundModel both implement Serializable. The getters return the stored
 * references themselves, so changes made to the returned list are seen through this object.
 */
package com.library.zomato.ordering.crystal.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.CurrentStatus;

import java.io.Serializable;
import java.util.List;

public class CrystalData implements Serializable {

    @Expose
    @SerializedName("crystal_image")
    private String crystalImage;

    /**
     * This is null when status_data is absent from the JSON, so code that iterates the list must
     * check for that.
     */
    @Expose
    @SerializedName("status_data")
    private List<CrystalObject> crystalObjectList;

    @Expose
    @SerializedName("current_status_image")
    private String currentStatusImage;

    @Expose
    @SerializedName("current_status")
    private CurrentStatus currentStatus;

    @Expose
    @SerializedName("crystal_refund_strings")
    private CrystalRefundModel crystalRefundModel;

    /**
     * An int read from show_popup_at, 0 when the key is absent. This class only stores the value
     * and enforces no range.
     */
    @Expose
    @SerializedName("show_popup_at")
    private int showPopupAt;

    public String getCrystalImage() {
        return crystalImage;
    }

    public List<CrystalObject> getCrystalObjectList() {
        return crystalObjectList;
    }

    public void setCrystalObjectList(List<CrystalObject> crystalObjectList) {
        this.crystalObjectList = crystalObjectList;
    }

    public void setCrystalImage(String crystalImage) {
        this.crystalImage = crystalImage;
    }

    public String getCurrentStatusImage() {
        return currentStatusImage;
    }

    public CurrentStatus getCurrentStatus() {
        return currentStatus;
    }

    public CrystalRefundModel getCrystalRefundModel() {
        return crystalRefundModel;
    }

    public void setCrystalRefundModel(CrystalRefundModel crystalRefundModel) {
        this.crystalRefundModel = crystalRefundModel;
    }

    public int getShowPopupAt() {
        return showPopupAt;
    }

    public void setShowPopupAt(int showPopupAt) {
        this.showPopupAt = showPopupAt;
    }
}
