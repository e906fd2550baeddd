/*
 * Creates RadioInputView rows for ZRadioButton2Data items and forwards numberOfItems (default 1)
 * to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import ui.radio.input.RadioInputView
import com.zomato.ui.lib.data.radiobutton.ZRadioButton2Data

class RadioButton2Delegate(numberOfItems: Int = 1, val interaction: RadioInputView.Interaction) :
    CardWidthRenderer<ZRadioButton2Data>(ZRadioButton2Data::class.java,numberOfItems) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZRadioButton2Data> {
        RadioInputView(parent.context).let {
            // The listener is attached before the holder wraps the view, so the view has it from
            // the first bind onward.
            it.interaction = interaction
            return DelegatingViewHolder(it,it)
        }
    }
}
