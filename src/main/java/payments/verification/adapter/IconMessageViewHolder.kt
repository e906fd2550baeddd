/*
 * View holder for a row with an icon and a message. It exposes both child views, which are found
 * by id on the item view through CoroutineUtils.bindView property delegates.
 */
package payments.verification.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import commons.base.utils.helpers.CoroutineUtils
import payments.zomato.ui.android.R

class IconMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    //region Variable declarations
    val icon: View by CoroutineUtils.bindView(itemView, R.id.icon)
    val informationMessage: View by CoroutineUtils.bindView(itemView, R.id.information_message)
    //endregion

    companion object
}
