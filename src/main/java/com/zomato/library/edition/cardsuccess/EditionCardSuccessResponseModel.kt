/*
 * Holds a card-success screen response as one Gson-mapped data class, whose JSON keys map through
 * @SerializedName onto the page title, toolbar button and status of EditionBaseResponse and the
 * polling flag, interval, retry count and next action of PollResponse.
 */
package com.zomato.library.edition.cardsuccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import edition.poller.ui.PollResponse

data class EditionCardSuccessResponseModel(
    @Expose @SerializedName("status") override val status: String?,
    @Expose @SerializedName("message") override val message: String?,
    @Expose @SerializedName("header") override val pageTitle: TextData?,
    @Expose @SerializedName("btn_toolbar_right") override val toolbarButton: ButtonData?,
    @Expose @SerializedName("footer") val footerTextData: EditionTitleBGModel?,
    @Expose @SerializedName("submit") val submitButtonData: EditionButtonData?,
    @Expose @SerializedName("items") val items: List<EditionGenericListDeserializer.TypeData>? = null,

    @Expose @SerializedName("polling") override val shouldPoll: Boolean?,
    @Expose @SerializedName("polling_interval") override val pollingInterval: Int?,
    @Expose @SerializedName("retry_count") override val retryCount: Int?,

    @Expose @SerializedName("next_action") override val nextActionItem: ActionItemData?,

    override val statusHeader: TextData?,
    override val statusTitle: TextData?,
    override val statusImage: ImageData?,
    override val statusSubTitle: TextData?,
    override val buttonDescription: ButtonData?,
    override val loaderAnimation: ImageData?,
    override val buttonBottom: ButtonData?,
    override val showLottie: Boolean?
) : EditionBaseResponse, PollResponse
