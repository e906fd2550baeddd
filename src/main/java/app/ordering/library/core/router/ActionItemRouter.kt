package app.ordering.library.core.router

import android.app.Activity
import com.zomato.ui.lib.data.action.ActionItemData
import navigation.photos.PhotoNavigator

/** Opens [actionItemData] from [activity] through the app's navigator. */
fun PhotoNavigator.openActionItem(activity: Activity, actionItemData: ActionItemData) =
    handleAction(activity, actionItemData)

/** A row's click action, opened from [activity] like any other action item. */
fun PhotoNavigator.handleClickAction(activity: Activity, actionItemData: ActionItemData) =
    handleAction(activity, actionItemData)
