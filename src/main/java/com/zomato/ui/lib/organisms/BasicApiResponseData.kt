/*
 * Gson model holding an id, a url and a post_body string, all nullable. BaseSnippetData keeps a
 * list of these under "apis".
 */
package com.zomato.ui.lib.organisms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasicApiResponseData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("url") @Expose val url: String? = null
) : Serializable {
    /**
     * Prints every field by name, with null values shown as "null".
     */
    override fun toString(): String {
        return "BasicApiResponseData(id=$id, postBody=$postBody, url=$url)"
    }
}
