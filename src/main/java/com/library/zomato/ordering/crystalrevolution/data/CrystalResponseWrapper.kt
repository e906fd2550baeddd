/*
 * Unwraps the top-level "response" object of a crystal reply.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CrystalResponseWrapper {
    @SerializedName("response")
    @Expose
    var crystalResponse: CrystalResponse? = null
        /**
         * Callers can only read it; Gson fills it by reflection.
         */
        private set
}
