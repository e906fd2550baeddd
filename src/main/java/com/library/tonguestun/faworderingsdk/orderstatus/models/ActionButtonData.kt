/*
 * Holds a button description parsed by Gson: its text, type, link and optional icons before and
 * after the text, each null when its key is absent.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor that Gson can use.
 */
data class ActionButtonData(

    @field:Expose
    @field:SerializedName("suffix_icon")
    var suffixIcon: String? = null,
    @field:Expose
    @field:SerializedName("prefix_icon")
    var prefixIcon: String? = null,
    @field:Expose
    @field:SerializedName("link")
    var link: String? = null,
    @field:Expose
    @field:SerializedName("button_text")
    var buttonText: String? = null,
    @field:Expose
    @field:SerializedName("button_type")
    var buttonType: String? = null

) : Serializable
