/*
 * Gson model for a progress bar: an icon, a title, maximum and remaining counts, bar colors, an
 * inverse toggle flag, a cta string and a nested button. Every property is private with no
 * accessor, so only reflection can read what Gson writes.
 */
package app.promo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldProgressBarData {
    /**
     * Button styling nested under the button key: a title, an icon, a background color and a title
     * color.
     */
    class ProgressButtonData {
        @Expose
        @SerializedName("title")
        private var title: String? = null

        @Expose
        @SerializedName("icon")
        private var icon: String? = null

        @Expose
        @SerializedName("bg_color")
        private var bgColor: String? = null

        @Expose
        @SerializedName("title_color")
        private var titleColor: String? = null
    }

    @Expose
    @SerializedName("icon")
    private var icon: String? = null

    @Expose
    @SerializedName("title")
    private var title: String? = null

    /**
     * The two counts are not checked against each other here, so entityLeft may exceed
     * maxEntityValue.
     */
    @Expose
    @SerializedName("max_entity_value")
    private var maxEntityValue: Int? = null

    @Expose
    @SerializedName("entity_left")
    private var entityLeft: Int? = null

    @Expose
    @SerializedName("bar_bg_color")
    private var barBgColor: String? = null

    @Expose
    @SerializedName("bar_fg_color")
    private var barFgColor: String? = null

    @Expose
    @SerializedName("inverse_toggle")
    private var inverseToggle: Int? = null

    @Expose
    @SerializedName("button")
    private var button: ProgressButtonData? = null

    @Expose
    @SerializedName("cta")
    private var cta: String? = null
}
