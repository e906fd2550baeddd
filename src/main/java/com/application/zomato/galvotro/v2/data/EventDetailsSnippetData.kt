/*
 * Describes one event row for a list: title, two subtitles, two tags, an image and a click action.
 * It is a UniversalRvData and can be switched off through Inactivable. Gson fills the annotated
 * fields by their JSON keys.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.ui.rv.data.Inactivable
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class EventDetailsSnippetData(@Expose @SerializedName("title") val title:ZTextData?,
                                   @Expose @SerializedName("subtitle1") val subtitle1:ZTextData?,
                                   @Expose @SerializedName("subtitle2") val subtitle2:ZTextData?,
                                   @Expose @SerializedName("tag1") val tag1:ZTagData?,
                                   @Expose @SerializedName("tag2") val tag2:ZTagData?,
                                   @Expose @SerializedName("image") val image:ImageData?,
                                   val clickAction: ActionItemData?,
                                   private var inactive: Boolean = false): UniversalRvData,Inactivable{

    /**
     * inactive is a primary constructor property, so calling setInactive changes equals and
     * hashCode, and copy carries the flag over.
     */
    override val isInactive get() = inactive
    fun setInactive(isInactive: Boolean){this.inactive = isInactive}
}
