/*
 * Describes one form field parsed by Gson from keys such as key, value, type and is_mandatory;
 * only value is a var, so it can be set after parsing.
 */
package com.library.tonguestun.faworderingsdk.refercompany.persistence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class FormField : Serializable {

    @Expose
    @SerializedName("key")
    val fieldKey: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

    @Expose
    @SerializedName("hint")
    val hint: String? = null

    @Expose
    @SerializedName("tags")
    val tags: List<String>? = null

    @Expose
    @SerializedName("label")
    val label: String? = null

    /**
     * This class has a no-argument constructor that Gson can use, so a missing is_mandatory key
     * leaves this false.
     */
    @Expose
    @SerializedName("is_mandatory")
    val isMandatory: Boolean = false
    
    @Expose
    @SerializedName("notice")
    val notice: TextData? = null

}
