/*
 * Turns any click on a customisation row into onCustomisationChecked on the holder's communicator,
 * passing the group data bound to this listener.
 */
package app.menu.herorail

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data

class CustomisationItemClickListener(val viewHolder: CustomisationViewHolder, val data: MenuCustomisationGroupTemplate1Data) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewHolder.communicator.onCustomisationChecked(data)
    }
}
