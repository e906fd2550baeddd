/*
 * Callback for a button click that receives its possibly null click action.
 */
package app.vallavo

import com.zomato.ui.lib.data.action.ActionItemData

interface ButtonClickListener {
    fun onButtonClicked(clickAction: ActionItemData?)
}
