/*
 * Outer envelope whose "response" key carries the action response.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrystalActionResponseWrapper {

    @SerializedName("response")
    @Expose
    var crystalActionResponse: CrystalActionResponse? = null
        /**
         * Only Gson, via reflection, fills this.
         */
        private set

}
