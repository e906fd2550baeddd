/*
 * Flags whether a search snippet is shown.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A missing "is_present" key leaves isPresent null, which callers must tell apart from false.
 */
data class SnippetSearchData(
        @Expose @SerializedName("is_present") val isPresent: Boolean? = null
) : Serializable
