package app.menu.herorail

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class PaySuccessViewHolder(
    val itemView: View,
    val paySuccessInteraction: PaySuccessInteraction
) {

    /**
     * Hard casts throw ClassCastException if the layout ids hold other view types, and a missing
     * id fails as a null cast.
     */
    val titleView = itemView.findViewById<View>(R.id.title) as ZTextView
    val descriptionView = itemView.findViewById<View>(R.id.description) as ZTextView
    val doneButton = itemView.findViewById<View>(R.id.done) as ZButton
    val successImageView = itemView.findViewById<View>(R.id.success_image) as ZLottieAnimationView

    /**
     * Callback for the done button.
     */
    interface PaySuccessInteraction {
        fun onDoneClicked()
    }
}
