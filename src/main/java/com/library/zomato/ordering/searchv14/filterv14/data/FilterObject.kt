/*
 * Models that Gson fills from server JSON for search filters, nested inside FilterObject and keyed
 * by the @SerializedName names. FilterItem and FilterButtonState both implement FilterInterface,
 * so callers can tell items apart through getID, and FilterItem also carries tracking lists
 * through TrackingHolder. FilterContainer groups FilterItem lists, either flat or by section,
 * under a filterType string that matches the FilterContainerType constants. The smaller config
 * classes and enums supply colors, titles and display modes for these types. Some fields are var,
 * such as isApplied, type, parentModalMapKey and thumbDrawable, so their values can change after
 * the object is built.
 */
package com.library.zomato.ordering.searchv14.filterv14.data

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.uitracking.TrackingData
import f.b.b.a.tracking.TrackingHolder
import java.io.Serializable

/**
 * The outer class holds only an optional id; the nested classes, enums and companion constants are
 * reached by qualifying them with FilterObject.
 */
@Keep
data class FilterObject(val id: String? = null) {
    /**
     * Shared identity for filter models, so mixed lists of items and button states can be keyed
     * the same way.
     */
    @Keep
    interface FilterInterface : Serializable {
        /**
         * The default returns an empty string, so an implementer that does not override this gets
         * an empty id.
         */
        fun getID(): String {
            return ""
        }
    }

    /**
     * One selectable filter option; isApplied is a var so its applied state can be toggled on the
     * same instance, while isDefaultApplied stays as parsed.
     */
    @Keep
    data class FilterItem(
        @Expose @SerializedName("title") val textData: TextData?,
        @Expose @SerializedName("selected_title") val selectedtextData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("prefix_image") val prefixImage: ImageData? = null,
        @Expose @SerializedName("post_key") val key: String? = null,
        @Expose @SerializedName("alignment") val alignment: String? = null,
        @Expose @SerializedName("is_applied") var isApplied: Boolean = false,
        @Expose @SerializedName("is_hidden") val isHidden: Boolean = false,
        @Expose @SerializedName("is_default") val isDefaultApplied: Boolean = false,
        @Expose @SerializedName("modal_key") val parentModelID: String? = null,
        @Expose @SerializedName("modal_header") var modalHeader: ModalHeader? = null,
        @Expose @SerializedName("should_hide_left_pane") val shouldHideLeftPane: Boolean? = null,
        var parentModalMapKey: String? = null,
        @Expose @SerializedName("active_color") val activeColorData: ColorData? = null,
        @Expose @SerializedName("bottom_sheet") val bottomSheet: SearchData.FilterDialogObject? = null,
        @Expose @SerializedName("color") val colorData: ColorData? = null,
        @Expose @SerializedName("recommend_filters") val recommendedFilters: ArrayList<String>? = null,
        @Expose @SerializedName("color_config") var colorConfig: RailFilterColorConfig? = null,
        @Expose @SerializedName("_originalSuggestedPosition") var originalSuggestedPosition: Int? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("tour_object") val guidedTourData: GuidedTourData? = null,
        @Expose @SerializedName("_info_texts") val infoTexts : ArrayList<TextData>? = null,
        @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null,
        @Expose @SerializedName("filter_title_append_config") val filterTitleAppendConfig: FilterTitleAppendConfig? = null,
        @Expose @SerializedName("is_sub_tab_filter") val isSubTabFilter: Boolean? = false,
        override val cleverTapTrackingDataList: List<TrackingData>? = null,
        override val appsFlyerTrackingDataList: List<TrackingData>? = null,
        override var isTracked: Boolean = false,
        var type: FilterDisplayType = FilterDisplayType.DEFAULT,
        var thumbDrawable : Drawable? = null)
        : FilterInterface, TrackingHolder {
        // Prefers a non-empty modal key, then the post key, then an empty string; for example,
        // parentModelID "" with key "veg" gives "veg", while parentModelID "m1" gives "m1"
        // whatever the key. An empty key is returned as is, because only parentModelID is checked
        // for emptiness.
        override fun getID(): String {
            return parentModelID?.takeIf { it.isNotEmpty() } ?: key ?: ""
        }

        // Returns false, so the item itself never turns off click tracking.
        override fun disableClickTracking(): Boolean = false

        // Returns false, so the item itself never turns off impression tracking.
        override fun disableImpressionTracking(): Boolean = false
    }
    /**
     * State of a filter button; count and countTag are vars so the selection badge can be updated
     * without rebuilding the object.
     */
    @Keep
    data class FilterButtonState(
        @Expose @SerializedName("title") var textData: TextData?,
        @Expose @SerializedName("modal_header") var modalHeader: ModalHeader?,
        @Expose @SerializedName("selected_title") val selectedtextData: TextData?,
        @Expose @SerializedName("count") var count: Int = 0,
        @Expose @SerializedName("count_tag") var countTag: CountTag? = null,
        @Expose @SerializedName("color") val bgColor: ColorData?,
        @Expose @SerializedName("border_color") val borderColor: ColorData?,
        @Expose @SerializedName("modal_key") val modalKey: String?,
        @Expose @SerializedName("should_hide_left_pane") val shouldHideLeftPane: Boolean?)
        : FilterInterface {
        /**
         * The id is the title's text, so two states with the same title text share an id, and a
         * null title or text gives an empty string.
         */
        override fun getID(): String {
            return textData?.text ?: ""
        }
    }
    /**
     * Badge beside a count, holding its own title and background color.
     */
    @Keep
    data class CountTag(@Expose @SerializedName("title") val title: TextData?,
                        @Expose @SerializedName("bg_color") val bgColorData: ColorData?)
        : Serializable
    /**
     * A group of filters of one filterType, given either as filterItemList or as
     * sectionalFilterList; shouldApplyAuto defaults to false.
     */
    @Keep
    data class FilterContainer(@Expose @SerializedName("title") val textData: TextData?,
                               @Expose @SerializedName("filter_type") val filterType: String?,
                               @Expose @SerializedName("modal_key") val modelID: String?,
                               @Expose @SerializedName("search") val searchData: SearchData.SearchItem?,
                               @Expose @SerializedName("filters") val filterItemList: List<FilterItem>?,
                               @Expose @SerializedName("filter_sections") val sectionalFilterList: List<FilterSections>?,
                               @Expose @SerializedName("top_label") val topLabel: String?,
                               @Expose @SerializedName("bottom_label") val bottomLabel: String?,
                               @Expose @SerializedName("action_button") var actionButton: ButtonData?,
                               @Expose @SerializedName("_is_selected_by_user") var isSelectedByUser: Boolean,
                               @Expose @SerializedName("_subtitle") var subTitle: String,
                               @Expose @SerializedName("_apply_automatically") var shouldApplyAuto: Boolean = false,
                               @Expose @SerializedName("modals_title_append_config") val modelTitleAppendConfig: ModalTitleAppendConfig? = null,
                               @Expose @SerializedName("selected_filter_section_config") val selectedFilterSectionConfig: SelectedFilterSectionConfigData? = null)
        : java.io.Serializable {
        // String values compared against FilterContainer.filterType.
        object FilterContainerType {
            const val RADIO: String = "radio"
            const val CHECKBOX: String = "checkbox"
            const val SLIDER: String = "slider"
            const val DISCOUNT_SLIDER: String = "discount_slider"
            const val RATING_SLIDER: String = "rating_slider"
            /**
             * True only for a non-null list of exactly one container whose filterType is "radio"
             * and whose shouldApplyAuto is true; for example, a single radio container with
             * shouldApplyAuto true gives true, while a null list, an empty list or two containers
             * give false. The elvis operators bind tighter than &&, so each null-safe part falls
             * back to false on its own.
             */
            fun isAutoApplyRadioFilter(list: List<FilterContainer>?) =
                    list != null && list.size == 1 && list?.let { it[0].filterType == RADIO } ?: false && list?.get(0)?.shouldApplyAuto ?: false
        }
    }
    /**
     * Title text plus a nullable flag for appending the applied count to a filter title.
     */
    @Keep
    data class FilterTitleAppendConfig(@Expose @SerializedName("title") val title: TextData?,
                                       @Expose @SerializedName("should_append_count_in_title") val shouldAppendCountInTitle: Boolean?)
        : Serializable
    /**
     * Title text plus a nullable flag for showing the selection count on a modal.
     */
    @Keep
    data class ModalTitleAppendConfig(@Expose @SerializedName("title") val title: TextData?,
                                      @Expose @SerializedName("should_show_selection_count") val shouldShowSelectionCount: Boolean?)
        : Serializable
    /**
     * Title text plus a nullable flag for showing a section of selected filters.
     */
    @Keep
    data class SelectedFilterSectionConfigData(@Expose @SerializedName("title") val title: TextData?,
                               @Expose @SerializedName("should_show_selected_section") val shouldShowSelectedSection: Boolean?)
        : Serializable
    /**
     * Paired default and selected colors for background, border and text of a rail filter; all are
     * nullable.
     */
    @Keep
    data class RailFilterColorConfig(@Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData?,
                                     @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData?,
                                     @Expose @SerializedName("default_border_color") val defaultBorderColor: ColorData?,
                                     @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData?,
                                     @Expose @SerializedName("default_text_color") val defaultTextColor: ColorData?,
                                     @Expose @SerializedName("selected_text_color") val selectedTextColor: ColorData?)
        : Serializable {
    }
    /**
     * Display mode of a FilterItem, which starts as DEFAULT; each constant carries a lowercase
     * string value.
     */
    enum class FilterDisplayType(val value : String) {
        SELECTED("selected"),
        DEFAULT("default")
    }
    /**
     * Left or right with lowercase string values; FilterItem.alignment keeps the raw String rather
     * than this enum.
     */
    enum class FilterActionAlignment(val value: String) {
        RIGHT("right"),
        LEFT("left")
    }
    /**
     * Shared string constants: a filter type for the specials modal, and two stickiness modes,
     * "always" and "scroll_up".
     */
    companion object {
        const val FILTER_TYPE_SPECIALS = "zomato_red_special_discount_modal"

        const val SHOULD_STICK_ALWAYS = "always"

        const val SHOULD_STICK_ON_SCROLL_UP = "scroll_up"
    }
}
