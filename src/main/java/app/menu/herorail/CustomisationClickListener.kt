/*
 * Forwards a click on any view it is set on to the holder's communicator, passing the
 * customisation group data fixed when this listener was built.
 */
package app.menu.herorail

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data

class CustomisationClickListener(
    private val holder: CustomisationViewHolder2, private val groupData: MenuCustomisationGroupTemplateWithImage1Data
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.communicator.onItemClicked(groupData)
    }
}
