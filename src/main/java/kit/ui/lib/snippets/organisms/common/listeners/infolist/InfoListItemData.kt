package kit.ui.lib.snippets.organisms.common.listeners.infolist

import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

/** One row of an info list snippet: what a tap on it does. */
data class InfoListItemData(
    val clickAction: ActionItemData? = null
) : Serializable
