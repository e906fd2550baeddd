/*
 * Aggregate model for one scratch card's detail view. It combines the bottom container, the
 * revealed-state data, a success action and an amount with two UI containers.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.OverlayContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import java.io.Serializable

/**
 * overlayContainer and copyContainer are mutable and carry no Gson annotations, so callers set
 * them after construction. amount is nullable but defaults to 0, while revealedData is read from
 * the JSON key data.
 */
data class ScratchCardDetailData(
    var overlayContainer: OverlayContainerData? = null,
    var copyContainer: ScratchCardCopyContainer? = null,
    @Expose @SerializedName("amount") val amount: Int? = 0,
    @Expose @SerializedName("bottom_container") val bottomContainer: ScratchCardBottomContainer? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    @Expose @SerializedName("data") val revealedData: RevealedStateDataContainer? = null
) : Serializable
