/*
 * Gson-mapped reply to submitting an option, holding status, message, web view data, next action
 * and back action. Every field is nullable, so a missing key becomes null. backAction fulfils the
 * APIResponseInterface contract, so code working through that interface can read the back action
 * without knowing this type.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionWebViewData
import com.zomato.ui.lib.data.action.ActionItemData

data class EditionKYCOptionsPostResponseModel(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("webview")
    @Expose
    val webViewData: EditionWebViewData?,

    @SerializedName("next_action")
    @Expose
    val nextAction: ActionItemData?,

    @SerializedName("back")
    @Expose
    override val backAction: EditionActionItemData?
) : APIResponseInterface
