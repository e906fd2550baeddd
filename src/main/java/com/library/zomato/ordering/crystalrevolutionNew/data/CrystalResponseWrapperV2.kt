/*
 * Top-level Gson wrapper whose "response" key carries the CrystalResponseV2. The value stays null
 * until parsing fills it.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CrystalResponseWrapperV2 {
    @SerializedName("response")
    @Expose
    var crystalResponse: CrystalResponseV2? = null
        /**
         * Outside code can only read the value.
         */
        private set
}
