/*
 * Holds one drawer row's icon, title, tag and click action, each nullable, plus tracking data
 * inherited from BaseTrackingData.
 */
package com.application.zomato.user.drawer.data

import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

data class DrawerListingItem(
    val icon: IconData?,
    val title: TextData?,
    val tag: TagData?,
    val clickAction: ActionItemData?
) : BaseTrackingData() {}
