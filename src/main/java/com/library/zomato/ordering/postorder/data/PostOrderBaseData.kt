/*
 * Shared base for post-order rows that holds the bottom separator value.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PostOrderBaseData {
    /**
     * The getter turns a missing value into 1, while an explicit 0 stays 0.
     */
    @Expose @SerializedName("bottom_separator") var showBottomSeparator: Int? = null
    get() = field?:1
}
