/*
 * JSON-mapped list item pairing a post key with the input text field under text_field;
 * inputTextData has no default, so code building one must pass it.
 */
package com.application.zomato.ralrerio.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.inputtext.InputTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.PostKeyHolder
import app.ui.snippet.state.ActionHolder

data class DonationDetails(
    @Expose @SerializedName("post_key") override val postKey: String? = null,
    @Expose @SerializedName("text_field") val inputTextData: InputTextData?
) : PostKeyHolder, UniversalRvData, ActionHolder
