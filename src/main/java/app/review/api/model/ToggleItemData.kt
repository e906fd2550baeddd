/*
 * Gson-mapped toggle option with a selected flag, experience value, type, tint and title, all
 * optional. The field annotations target the backing fields, so Gson reads them straight from JSON
 * keys such as is_selected. Equality and hashing use all five fields in declaration order, so
 * toggles parsed from identical JSON compare equal.
 */
package app.review.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

class ToggleItemData constructor(
        @field:SerializedName("is_selected") @field:Expose val selected: Boolean? = null,
        @field:SerializedName("experience") @field:Expose val experience: String? = null,
        @field:SerializedName("type") @field:Expose val type: String? = null,
        @field:SerializedName("tint") @field:Expose val tint: ColorData? = null,
        @field:SerializedName("title") @field:Expose val title: TextData? = null
) : ReviewItemData {

    override fun toString(): String {
        return "ToggleItemData(isSelected=$selected, experience=$experience, type=$type, tint=$tint, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            when (other) {
                !is ToggleItemData -> return false
                else -> return selected == other.selected && experience == other.experience && type == other.type && tint == other.tint && title == other.title
            }
        } else return true
    }

    override fun hashCode(): Int {
        // The first field is multiplied by 31 four times. With only selected = true set, its hash
        // of 1231 gives 1231*923521 = 1136854351, which still fits in an Int.
        return (31 * (31 * (31 * (31 * (selected?.hashCode() ?: 0) + (experience?.hashCode()
                ?: 0)) + (type?.hashCode() ?: 0)) + (tint?.hashCode() ?: 0)) + (title?.hashCode()
                ?: 0))
    }
}
