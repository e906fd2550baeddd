/*
 * Holds a poll reply that Gson decodes from JSON and exposes through the PollResponse interface,
 * so poller code reads status, retry and display fields without knowing the JSON key names. Each
 * property is bound to its key by @SerializedName and is a nullable val initialised to null, so a
 * key missing from the JSON leaves that property null.
 */
package com.zomato.library.edition.poller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import edition.poller.ui.PollResponse
import java.io.Serializable

/**
 * Open, so other reply types can extend it, and Serializable, so an instance can be written into a
 * Bundle or Intent extra.
 */
open class EditionPollerResponse : PollResponse, Serializable {

    @SerializedName("status")
    @Expose
    override val status: String? = null

    @SerializedName("message")
    @Expose
    override val message: String? = null

    @SerializedName("polling")
    @Expose
    override val shouldPoll: Boolean? = null

    @SerializedName("polling_interval")
    @Expose
    override val pollingInterval: Int? = null

    @SerializedName("next_action")
    @Expose
    override val nextActionItem: ActionItemData? = null

    @SerializedName("retry_count")
    @Expose
    override val retryCount: Int? = null

    @SerializedName("lottie")
    @Expose
    override val loaderAnimation: ImageData? = null

    @SerializedName("show_lottie")
    @Expose
    override val showLottie: Boolean? = null

    @SerializedName("header")
    @Expose
    override val statusHeader: TextData? = null

    @SerializedName("title")
    @Expose
    override val statusTitle: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val statusSubTitle: TextData? = null

    @SerializedName("image")
    @Expose
    override val statusImage: ImageData? = null

    /**
     * The key bottom_button fills buttonDescription, and the key submit below fills buttonBottom,
     * so the property names do not mirror the keys.
     */
    @SerializedName("bottom_button")
    @Expose
    override val buttonDescription: ButtonData? = null

    @SerializedName("submit")
    @Expose
    override val buttonBottom: ButtonData? = null
}
