/*
 * Wraps the tab found under the JSON "response" key. It starts with an empty ZTab, so a missing
 * key does not leave null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TabResponse implements Serializable {

    @SerializedName("response")
    @Expose
    private ZTab ztab = new ZTab();

    public ZTab getZtab() {
        return ztab;
    }

    public void setZtab(ZTab ztab) {
        this.ztab = ztab;
    }
}
