package app.home.observers

import app.ui.rv.data.ItemMarker
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * A switch tab was picked in a home list: its rows replace the previous tab's [previousSize] rows.
 */
class TabListUpdateEvent(
    val rvItemList: List<UniversalRvData>,
    val data: ZTvSwitchDataWithEndText,
    val previousSize: Int
) : ItemMarker
