/*
 * Holds the data for one order-history type-1 entry as parsed from JSON. It has three optional
 * section containers, a click action, and shadow and border flags. It implements UniversalRvData
 * so it can be a recycler list item, and SpacingConfigurationHolder so the list can read its
 * spacing.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class OrderHistorySnippetType1Data(
    @SerializedName("title_container") @Expose val titleContainer: OrderHistorySnippetTitleContainer?,
    @SerializedName("info_container") @Expose val infoContainer: OrderHistorySnippetInfoContainer?,
    @SerializedName("status_container") @Expose val statusContainer: OrderHistorySnippetStatusContainer?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("disable_shadow") @Expose val disableShadow: Boolean? = null,
    @SerializedName("enable_border") @Expose val enableBorder: Boolean? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
