/*
 * Holds an image, five text views and a button view, each looked up once by id from the given item
 * view, plus the callback type that click listeners invoke.
 */
package app.menucart.listeners

import android.view.View
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView

class ItemViewHolder(itemView: View) {

    interface ItemClickCallback {
        fun onAction()
    }

    /**
     * The item view's layout must contain every one of these ids.
     */
    var image: ImageView = itemView.findViewById(R.id.image)
    var text1: ZTextView = itemView.findViewById(R.id.text1)
    var text2: ZTextView = itemView.findViewById(R.id.text2)
    var text3: ZTextView = itemView.findViewById(R.id.text3)
    var text4: ZTextView = itemView.findViewById(R.id.text4)
    var text5: ZTextView = itemView.findViewById(R.id.text5)
    var button: ZTextView = itemView.findViewById(R.id.button)

}
