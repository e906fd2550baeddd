/*
 * When the tapped item's action data is WelveTroData, opens a WelveTro sheet with that data
 * through the parent fragment's child fragment manager, tagged "WelveTro"; any other action data
 * is ignored.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.lib.data.action.ActionItemData

class ActionSheetClickListener(
    private val actionItem: ActionItemData,
    private val parentFragment: BaseMenuCustomizationFragment.InteractionListener
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val data = actionItem.actionData
        if (data is WelveTroData) {
            WelveTro.newInstance(data).show(parentFragment.fragment.childFragmentManager, "WelveTro")
        }
    }
}
