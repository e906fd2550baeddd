/*
 * Holds the id from the "reference_item" JSON key as a string; it is null when the key is missing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferenceMenuItem implements Serializable {

    @SerializedName("reference_item")
    @Expose
    public String referenceMenuItemId;

    public String getReferenceMenuItemId() {
        return referenceMenuItemId;
    }

}
