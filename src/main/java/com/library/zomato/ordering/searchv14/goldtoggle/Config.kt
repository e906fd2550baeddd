/*
 * Holds the optional list of sub-tab visibility strings that Gson reads from the
 * "subtab_visibility" key.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The list is null, not empty, when no value is supplied.
 */
data class Config(@Expose @SerializedName("subtab_visibility") val subTabVisibilityList: List<String>? = null) : Serializable {
    override fun toString(): String {
        return "Config(subTabVisibilityList=$subTabVisibilityList)"
    }
}
