/*
 * Gson-mapped row pairing an icon, parsed as TitleRvData from the icon key, with a title; either
 * may be null.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

data class IconTextData(
    @SerializedName("icon")
    @Expose val iconData: TitleRvData? = null,
    @SerializedName("title")
    @Expose val title: TextData? = null
)
