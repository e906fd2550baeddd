/*
 * Holds a slider row's title, value text and SeekBar, and formats an integer for display with an
 * optional currency symbol. EditionSliderChangeListener calls formatValue and the
 * SliderInteraction given here after each user move.
 */
package app.edition.onboarding.viewholder

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionCurrencyModel
import com.zomato.library.edition.onboarding.models.EditionSliderModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData

class EditionSliderViewHolder(val rootView: View, val interaction: SliderInteraction) : RecyclerView.ViewHolder(rootView) {
    val titleText: ZTextView = rootView.findViewById(R.id.tv_title)
    val valueText: ZTextView = rootView.findViewById(R.id.tv_value)
    val slider: SeekBar = rootView.findViewById(R.id.sb_edition_slider)

    fun formatValue(value: Int, currencyModel: EditionCurrencyModel?): String {
        return currencyModel?.let {
            StringBuilder().also { builder ->
                if (it.alignment == TextData.ALIGNMENT.right.name) {
                    builder.append(value)
                    builder.append(it.symbol)
                } else {
                    builder.append(it.symbol)
                    builder.append(value)
                }
            }.toString()
        } ?: value.toString()
    }

    /**
     * Implemented by the holder's owner. It receives the snapped value after the model and value
     * text have already been updated.
     */
    interface SliderInteraction {
        fun onSliderChanged(slider: SeekBar?, value: Int, isFromUser: Boolean, model: EditionSliderModel)
    }
}
