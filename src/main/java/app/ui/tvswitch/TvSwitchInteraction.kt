/*
 * Callbacks a two-position switch layout uses to report a selection with its previous position,
 * and end-button taps.
 */
package app.ui.tvswitch

import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.ActionItemData

interface TvSwitchInteraction {
    fun onPositionSelected(
        position: Int,
        previousSelectedPosition: Int,
        currentData: ZTvSwitchDataWithEndText
    )

    fun onRightTextTapped(action: ActionItemData)
}
