/*
 * Gson-mapped models for the search screen, nested in a small container class: the search box
 * hint, the filter rail and its modal dialog, a location, a billboard and a plain filter-key
 * record. FilterInfo reaches the modal setup through FilterDialogObject, which holds FilterObject
 * buttons and containers. Each nested class implements Serializable, but SearchData itself does
 * not.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * With no SerializedName, Gson maps id by its field name.
 */
data class SearchData (
    val id : String? = null
){
    data class SearchItem (
        @SerializedName("placeholder")
        @Expose
        val  placeholder : String?
    ) : Serializable

    /**
     * should_stick_on is kept as raw text, and keys missing from the JSON leave their fields null.
     */
    data class FilterInfo (

        @SerializedName("modal_filters")
        @Expose
        val filterDialogObject:FilterDialogObject?,

        @SerializedName("rail_filters")
        @Expose
        val railFilters: List<FilterObject.FilterItem>?,

        @SerializedName("filter_list_key")
        @Expose
        val filterListKey: String? = null,

        @SerializedName("rail_filters_config")
        @Expose
        val railFilterColorConfig: FilterObject.RailFilterColorConfig? = null,

        @SerializedName("should_stick_on")
        @Expose
        val shouldStickOn: String? = null


        ):Serializable


    /**
     * Missing coordinates stay null rather than becoming 0.0, so check both before use.
     */
    data class LocationInfo(
        @SerializedName("location_id")
        @Expose
        val locationId:String?,
        @SerializedName("location_type")
        @Expose
        val locationType:String?,
        @SerializedName("longitude")
        @Expose
        val longitude:Double?,
        @SerializedName("latitude")
        @Expose
        val latitude:Double?,
        @SerializedName("location_name")
        @Expose
        val locationName:String?
    ): Serializable



    /**
     * The leading and trailing buttons reuse the main button's FilterButtonState type.
     */
    data class FilterDialogObject(
        @SerializedName("title")
        @Expose
        val title: TextData?,
        @SerializedName("filter_button_state")
        @Expose
        val filterButtonState: FilterObject.FilterButtonState?,
        @SerializedName("modals")
        @Expose
        val filterContainerList: List<FilterObject.FilterContainer>?,

        @SerializedName("leading_filter_button")
        @Expose
        val leadingFilterButtonState: FilterObject.FilterButtonState?,
        @SerializedName("trailing_filter_button")
        @Expose
        val trailingFilterButtonState: FilterObject.FilterButtonState?


    ): Serializable




    data class BillBoardInfo(
        @SerializedName("image")
        @Expose
        val image:ImageData?,
        @SerializedName("title")
        @Expose
        val title:TextData?,
        @SerializedName("subtitle")
        @Expose
        val subtitle:TextData?,
        @SerializedName("media_content")
        @Expose
        val media: Media?
    ): Serializable

    /**
     * Has no Gson annotations, so its JSON keys are the field names. filterSet is mutable and
     * counts in equals and hashCode, so changing it while the object sits in a hash set or map
     * breaks lookups.
     */
    data class StrippedFilterInfo(
        val filterKey : String,
        val filterSet : MutableSet<String>
    ) : Serializable
}
