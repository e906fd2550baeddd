/*
 * On click, sets the data's maxLimit to zero and rebinds the same holder with that data.
 */
package app.menu.herorail

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData

class RailItemClickListener(val holder: PreviousOrderViewHolder, val data: PreviousOrderRailRVData) : View.OnClickListener {
    override fun onClick(view: View?) {
        data.maxLimit = 0
        holder.bindItems(data)
    }
}
