/*
 * Response version tag; Gson turns the JSON string "lite" into LITE.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class Version(value: String) {
    @SerializedName("lite")
    @Expose
    LITE("lite"),
}
