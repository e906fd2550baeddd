/*
 * Describes one side bar entry parsed by Gson, holding a title, a tag, an icon and a click_action
 * payload, each left null when its key is missing. Entries appear as elements of Section.items.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

data class SideBarItem(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("tag")
    @Expose
    val tag: TagData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("icon")
    @Expose
    val iconData: IconData?,
) : BaseTrackingData()
