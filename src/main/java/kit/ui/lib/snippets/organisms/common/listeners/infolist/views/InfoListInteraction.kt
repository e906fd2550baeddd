package kit.ui.lib.snippets.organisms.common.listeners.infolist.views

import kit.ui.lib.snippets.organisms.common.listeners.infolist.InfoListItemData

/** Told when a row of an info list snippet is tapped. */
interface InfoListInteraction {
    fun onItemClicked(data: InfoListItemData?)
}
