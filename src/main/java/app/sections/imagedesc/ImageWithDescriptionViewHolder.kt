/*
 * Gives access to a row's container, image and caption views, each found by id through a bindView
 * delegate. It also declares BankRowClickListener, which ImageWithDescriptionClickListener calls
 * with the clicked item.
 */
package app.sections.imagedesc

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.utils.bindView
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R

class ImageWithDescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val container by bindView<ConstraintLayout>(view, R.id.image_with_description_container)
    val image by bindView<ImageView>(view, R.id.image)
    val imageDescription by bindView<PaymentsTextView>(view, R.id.image_description)

    interface BankRowClickListener {
        fun onImageClick(item: ImageWithDescription)
    }

    companion object
}
