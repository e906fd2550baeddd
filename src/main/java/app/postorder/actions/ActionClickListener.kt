/*
 * PostOrderViewModel implements this callback, which receives a clicked action button's data.
 */
package app.postorder.actions

import com.library.zomato.ordering.postorder.data.ActionButtonData

interface ActionClickListener {
    fun onActionClicked(actionButtonData: ActionButtonData)
}
