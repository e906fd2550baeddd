/*
 * Gson-mapped capsule section row that is both a section item and a cart list item, so one parsed
 * object can feed either list. The id and comparisonHash properties satisfy those interfaces from
 * the "id" and "hash" keys. The text, icon and image fields describe the row, while the nested
 * capsule object carries the input pill's own styling and limits.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import app.core.ui.cart.list.data.model.CartListItem
import app.lornevio.cart.models.LorneVioSectionItem as ZomatoPaySectionItem
import java.io.Serializable

/**
 * id and comparisonHash have no defaults, so constructing one by hand needs both; a click action
 * is read from the "success_action" key.
 */
data class LorneVioV2Capsule(
    @field:SerializedName("id")
    @field:Expose
    override val id: String?,

    @field:SerializedName("hash")
    @field:Expose
    override val comparisonHash: String?,

    @field:SerializedName("type")
    @field:Expose
    override val type: String? = null,

    @field:SerializedName("title")
    @field:Expose
    val title: TextData? = null,

    @field:SerializedName("subtitle")
    @field:Expose
    val subtitle: TextData? = null,

    @field:SerializedName("subtitle2")
    @field:Expose
    val subtitle2: TextData? = null,

    @field:SerializedName("icon")
    @field:Expose
    val icon: IconData? = null,

    @field:SerializedName("image")
    @field:Expose
    val image: ImageData? = null,

    @field:SerializedName("capsule")
    @field:Expose
    val capsule: LorneVioV2CapsuleNetworkData? = null,

    @field:SerializedName("success_action")
    @field:Expose
    val clickActionData: ActionItemData? = null
    ) : ZomatoPaySectionItem, CartListItem, Serializable {
}
