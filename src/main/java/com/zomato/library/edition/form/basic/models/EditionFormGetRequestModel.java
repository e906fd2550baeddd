package com.zomato.library.edition.form.basic.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.edition.form.base.models.FormGetRequestModel;

/**
 * GET parameters of the basic edition form: the form type to load.
 */
public class EditionFormGetRequestModel extends FormGetRequestModel {

    @SerializedName("type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
