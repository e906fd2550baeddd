/*
 * Models one selectable filter option as a list row, built either directly or from a FilterParams
 * plus its category type and pickup and order flags. Its id and content are both the text, its
 * view type comes from the category type, and paramString prints the params it carries.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data

import android.text.TextUtils
import com.library.zomato.ordering.data.FilterParams
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

open class FilterInnerItemData : CustomRecyclerViewData, FilterData, Cloneable {
    var text = ""
    var isSelected = false
    var isDefault = false
    var isTracked: Boolean = false
    var isPick = false
    var isFromOrder = false
    var icon: String? = null
    var categoryType = ""
    var imageUrl = ""
    var hour = 0
    var min = 0
    /**
     * Key/value pairs this option carries, printed by paramString as key = value lines.
     */
    var params: HashMap<String, String>

    constructor (
        text: String = "", icon: String? = null, isSelected: Boolean = false, isDefault: Boolean = false,
        isPick: Boolean = false, isFromOrder: Boolean = false, categoryType: String = "",
        imageUrl: String = "", hour: Int = 0, min: Int = 0, params: HashMap<String, String>
    ) {
        this.text = text
        this.isSelected = isSelected
        this.isDefault = isDefault
        this.isPick = isPick
        this.isFromOrder = isFromOrder
        this.icon = icon
        this.categoryType = categoryType
        this.imageUrl = imageUrl
        this.hour = hour
        this.min = min
        this.params = params
    }

    /**
     * Maps a FilterParams onto the main constructor. A non-empty filterIcon is read as a
     * hexadecimal number and turned into a single char, e.g. "41" becomes 65 and so "A", and
     * non-hex text throws NumberFormatException. An empty icon becomes an empty string, and a null
     * image becomes an empty imageUrl.
     */
    constructor(fp: FilterParams, type: String, isPickup: Boolean, isFromOrder: Boolean) : this(
        fp.filterText,
        if (!TextUtils.isEmpty(fp.filterIcon)) Integer.parseInt(
            fp.filterIcon,
            16
        )
            .toChar().toString()
        else "",
        fp.isSelected,
        fp.isDefault,
        isPickup,
        isFromOrder,
        type,
        if (fp.getImage() != null) fp.getImage() else "",
        fp.getHour(),
        fp.getMin(),
        fp.getFilterParams()
    )

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy, so the clone shares the same params map.
        return super.clone()
    }

    val paramString: String
        get() {
            val paramString = StringBuilder()
            for (entry in params.entries) {
                paramString.append(entry.key)
                    .append(" = ").append(entry.value)
                    .append("\n")
            }
            return paramString.toString()
        }

    override fun getId(): String {
        // Options with the same text get the same id.
        return text
    }

    override fun getContent(): String {
        return text
    }

    override fun getType(): Int {
        // Several category types share a view type; for example, cft and establishment_type both
        // give 52. Any other value, including the default empty string, throws.
        when (categoryType) {
            "other" -> return FilterData.Companion.FILTER_INNER_ITEM_TYPE_QUICK_FILTERS
            "sort" -> return FilterData.Companion.CUISINE_INNER_ITEM_TYPE_SORT
            "cft" -> return FilterData.Companion.CUISINE_INNER_ITEM_TYPE_CFT
            "cuisines" -> return FilterData.Companion.CUISINE_INNER_ITEM_TYPE_CUISINE
            "establishment_type" -> return FilterData.Companion.CUISINE_INNER_ITEM_TYPE_CFT
            "other_filters" -> return FilterData.Companion.CUISINE_INNER_ITEM_TYPE_CUISINE
            "restaurant_offers" -> return FilterData.Companion.CUISINE_INNER_ITEM_TYPE_CUISINE
            else -> throw Exception("Illegal view type")
        }
    }
}
