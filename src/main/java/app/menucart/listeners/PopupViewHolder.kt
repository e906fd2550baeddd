package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

/**
 * The views of the custom cart popup (layout custom_cart_popup): the header image, the header's
 * three texts, the body's two texts and the primary button.
 */
class PopupViewHolder(view: View) {
    val image: ZRoundedImageView = view.findViewById(R.id.image)
    val text1: ZTextView = view.findViewById(R.id.text1)
    val text2: ZTextView = view.findViewById(R.id.text2)
    val text3: ZTextView = view.findViewById(R.id.text3)
    val text4: ZTextView = view.findViewById(R.id.text4)
    val text5: ZTextView = view.findViewById(R.id.text5)
    val button: ZButton = view.findViewById(R.id.button)
}
