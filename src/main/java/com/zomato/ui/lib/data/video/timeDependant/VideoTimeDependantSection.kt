/*
 * Top-level section of a video response: a type string plus section data, both set only by Gson
 * because their setters are private. The companion holds the JSON keys and item type strings used
 * by the other models and by the item deserializer.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoTimeDependantSection: Serializable {

    @SerializedName(TYPE)
    @Expose
    var type: String? = null
        private set

    @SerializedName(DATA)
    @Expose
    var sectionData: VideoTimeDependantSectionData? = null
        private set

    companion object {
        /**
         * Default start and end time in VideoTimeDependantSectionItemMetaData when those keys are
         * absent.
         */
        const val TIME_UNSET = Int.MIN_VALUE

        const val META = "meta"
        const val TYPE = "type"
        const val DATA = "data"
        const val SECTION_TYPE = "section_type"
        const val SECTION_ITEMS = "section_items"

        //Section Item Type
        const val TYPE_TITLE_DESCRIPTION_BUTTON = "TITLE_DESCRIPTION_BUTTON"

        //Section Items
        const val ORDER_ITEM_ACTION_ACTIVE = "ORDER_ITEM_ACTION_ACTIVE"
        const val SIMILAR_RES_LIST = "SIMILAR_RES_LIST"
    }

}
