/*
 * Wraps one nullable url, which Gson reads from the "url" key. Equality and hashing go by that
 * value, and a null url hashes to 0.
 */
package app.snippets.imagetext.urls

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UrlData(
    @Expose
    @SerializedName("url")
    val url: String?
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is UrlData && url == other.url)
    }

    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }

    override fun toString(): String {
        return """Url(time=$url)"""
    }
}
