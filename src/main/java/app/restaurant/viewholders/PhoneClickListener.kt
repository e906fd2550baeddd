/*
 * Dials numbers on click, taking the activity from the clicked view's context, or from the
 * holder's item view when the view is null.
 */
package app.restaurant.viewholders

import app.common.helpers.ListUtils
import android.view.View

class PhoneClickListener(val holder: ContactViewHolder, val numbers: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        ListUtils.dialNumber(ListUtils.getActivity(v?.context ?: holder.itemView.context), numbers)
    }
}
