/*
 * Holds a resolved QR result parsed from JSON: an action under response_action and blocker data
 * under blocker_data, each left null when its key is absent.
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

data class QrResolvedData(
        @Expose @SerializedName("response_action") val actionData: ActionItemData? = null,
        @Expose @SerializedName("blocker_data") val blockerData: BlockerData? = null
) : Serializable
