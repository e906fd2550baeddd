/*
 * Gson-mapped page header with an optional title and hand-written value equality. Two headers are
 * equal when their titles are equal, checked after a same-reference shortcut, and a null title
 * hashes to zero.
 */
package app.review.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class PageHeaderData2 internal constructor(
        @field:SerializedName("title")
        @field:Expose
        val title: TextData? = null
) : ReviewItemData {


    override fun toString() = "PageHeaderData(title=" + title + ")"

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return if (other is PageHeaderData2) {
                this.title == other.title
            } else false
        }
        return true
    }

    override fun hashCode() = title?.hashCode() ?: 0
}
