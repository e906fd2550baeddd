/*
 * Binds a payment-success screen from a plain view. bind fills in the title, message and button
 * text, wires the done button to the interaction and starts the success animation.
 */
package app.menu.herorail

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.PaymentSuccessData
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class PaySuccessViewHolder(
    val itemView: View,
    val paySuccessInteraction: PaySuccessInteraction
) {

    /**
     * Each cast throws during construction if the id is absent or belongs to another view type.
     */
    val titleView = itemView.findViewById<View>(R.id.title) as ZTextView
    val descriptionView = itemView.findViewById<View>(R.id.description) as ZTextView
    val doneButton = itemView.findViewById<View>(R.id.done) as ZButton
    val successImageView = itemView.findViewById<View>(R.id.success_image) as ZLottieAnimationView

    /** Shows the success texts; the done button reports to the interaction. */
    fun bind(data: PaymentSuccessData) {
        titleView.text = data.title
        descriptionView.text = data.message
        doneButton.text = data.getButtonText()
        // Setting the listener again on each bind replaces the previous one, so callbacks do not
        // stack.
        doneButton.setOnClickListener { paySuccessInteraction.onDoneClicked() }
        successImageView.playAnimation()
    }

    interface PaySuccessInteraction {
        fun onDoneClicked()
    }
}
