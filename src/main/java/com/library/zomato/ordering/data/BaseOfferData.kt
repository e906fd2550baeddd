/*
 * Offer model filled from JSON by Gson through its @SerializedName keys; several fields can be
 * read anywhere but set only here or by Gson. clone copies by writing the object to JSON and
 * reading it back with ResponseParser's shared Gson, and getDisplayTitle picks which title to
 * return.
 */
package com.library.zomato.ordering.data

import app.network.ResponseParser
import app.ui.callbacks.ClickActionProvider
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

open class BaseOfferData : Serializable, Cloneable, OfferPopupPriorityInterface, ClickActionProvider {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("button_message")
    var buttonMessage: TagData? = null

    @Expose
    @SerializedName("offer_title")
    var offerTitle: TextData? = null

    @Expose
    @SerializedName("display_only_title")
    var displayOnlyTitle: TextData? = null

    @Expose
    @SerializedName("brand_title")
    var brandText: TextData? = null
        private set

    @Expose
    @SerializedName("should_strikeoff_original")
    var shouldStrikeoffOriginal: Boolean? = null

    @Expose
    @SerializedName("offer_tag")
    var offerTag: TagData? = null

    /**
     * A val with a null default; its value comes only from JSON, because Gson writes the backing
     * field directly.
     */
    @Expose
    @SerializedName("priority")
    override val priority: Int? = null

    @Expose
    @SerializedName("maxed_out_offer_tag")
    var offerMaxedOutTag: TagData? = null
        private set

    @Expose
    @SerializedName("exclude_item_tags")
    var excludeItemTags: List<String>? = null
        private set

    @Expose
    @SerializedName("exclude_service_slugs")
    var excludeServiceSlugs: List<String>? = null
        private set

    @Expose
    @SerializedName("threshold_savings")
    var thresholdSavings: Double? = null
        private set

    @Expose
    @SerializedName("success_data")
    var successData: List<SuccessActionData>? = null

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("offer_category")
    var offerCategory: String? = null

    @Expose
    @SerializedName("offer_snackbar")
    var snackbarStates: SnackbarStates? = null

    /**
     * Stays false when the key is absent, because Gson builds this class through its no-argument
     * constructor, which runs the initializer.
     */
    @Expose
    @SerializedName("animate_snackbar_on_transition")
    val shouldAnimateSnackBarOnTransition: Boolean? = false

    var type: String? = null

    public override fun clone(): Any {
        return try {
            // The JSON round trip makes new nested TagData and TextData objects, so the copy
            // shares none of them with this instance.
            val json = ResponseParser.defaultNetworkGsonStore.toJson(this)
            ResponseParser.defaultNetworkGsonStore.fromJson(json, BaseOfferData::class.java)
        } catch (e: JsonSyntaxException) {
            // On a parse failure the error is logged and a bare Any is returned, so callers cannot
            // assume the result is a BaseOfferData.
            ZCrashLogger.logException(e)
            Any()
        }
    }

    /**
     * Returns displayOnlyTitle when it is set and falls back to offerTitle otherwise; the result
     * is null only if both are null.
     */
    fun getDisplayTitle(): TextData? {
        return displayOnlyTitle ?: offerTitle
    }
}
