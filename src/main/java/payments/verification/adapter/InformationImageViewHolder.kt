/*
 * View holder for an information row: an image wrapped in a card, plus a message text view, all
 * bound by id from the item view. The card container and the message view are private and reached
 * through getters, while the image view is public. InformationImageBindListener uses the container
 * getter to hide the whole card when the image fails to load.
 */
package payments.verification.adapter

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import commons.base.utils.helpers.CoroutineUtils
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R

class InformationImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    //region Variable Declartions
    private val informationImageContainer: CardView by CoroutineUtils.bindView(itemView, R.id.information_image_container)
    val informationImage: View by CoroutineUtils.bindView(itemView, R.id.information_image)
    private val informationMessageView: PaymentsTextView by CoroutineUtils.bindView(itemView, R.id.information_message)
    //endregion

    //region Getters
    fun getImageContainer(): CardView = informationImageContainer

    fun getMessageView(): PaymentsTextView = informationMessageView
    //endregion

    companion object
}
