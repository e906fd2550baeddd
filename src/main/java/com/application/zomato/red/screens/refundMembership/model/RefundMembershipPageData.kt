/*
 * Gson model for the page body: an optional title, a list of snippet items and the bottom
 * container data. The JSON key "bottom_container" fills bottomContainerData.
 */
package com.application.zomato.red.screens.refundMembership.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class RefundMembershipPageData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>?,
    @SerializedName("bottom_container") @Expose val bottomContainerData: RefundMembershipBottomContainerData?
) : Serializable
