/*
 * Describes one dialog action: its type, deeplink, text and click action, all optional.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DialogActionItem(
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("deeplink") val deeplink: String? = null,
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("click_action") val clickActionItemData: ActionItemData? = null
): Serializable {
    /**
     * True for a null, empty or whitespace-only type, or for "DEFAULT" in any case. For example,
     * "default" gives true and "CANCEL" gives false.
     */
    fun isDefaultAction() = type.isNullOrBlank() || type.equals("DEFAULT", ignoreCase = true)
}
