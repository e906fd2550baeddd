package app.membership.model.benefit

import app.list.item.Typed
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.zdatakit.restaurantModals.ClickActionData

/**
 * The lightning offer row of the gold plan page: its ribbon, title and two subtitles, the offer's
 * timer (end and start time, in seconds) and the action of its button. The page's ticker finds
 * this row to update the time that is left.
 */
data class GoldPlanTimerItem(
    val ribbonText: ZTextData?,
    val titleText: ZTextData?,
    val subtitle1: ZTextData?,
    val subtitle2: ZTextData?,
    val timerEndTime: Long,
    val timerStartTime: Long,
    val clickAction: ClickActionData?,
    var timeLeft: String
) : Typed {
    override fun getType(): Int = 1102
}
