package app.switcher

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

/**
 * A list row holding one radio button with its title and subtitle (layout_radio_button_type_1);
 * a selection is handed to [interaction] with the row's position, so the owner can clear the other
 * rows of the same radio group.
 */
open class RadioButtonViewHolder(val rootView: View, val interaction: RadioInteraction?) :
    RecyclerView.ViewHolder(rootView) {

    interface RadioInteraction {
        fun onItemSelected(item: ZRadioButtonData, position: Int)
    }

    val radioButton: RadioButton = rootView.findViewById(R.id.radio_button)
    val titleView: ZTextView = rootView.findViewById(R.id.title)
    val subtitleView: ZTextView = rootView.findViewById(R.id.subtitle)
}
