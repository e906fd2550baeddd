/*
 * Names a page type to refresh, together with its postback parameters as one raw string. Both are
 * read from JSON and may be null.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionRefreshPagesModel(
    @Expose
    @SerializedName("page_type")
    val pageType: String?,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String?
) : Serializable
