/*
 * Caches a text-button row's title, subtitle, button and description views and exposes a required
 * Listener for button clicks. The lookups are typed as non-null, so the inflated layout must
 * contain all four ids or construction fails.
 */
package snippet.textbutton.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.textbutton.ZTextButton1Data

open class TextButtonViewHolder(
    val view: View,
    val interaction: Listener,
) : RecyclerView.ViewHolder(view) {
    interface Listener {
        fun onButtonClick(data: ZTextButton1Data)
    }

    val titleView: ZTextView = view.findViewById(R.id.tv_text_button_title)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_text_button_sub_title)
    val button: ZButton = view.findViewById(R.id.btn_text_button)
    val descriptionView: ZTextView = view.findViewById(R.id.tv_btn_text_description)
}
