/*
 * Snaps user-driven SeekBar moves down to the model's step. It then writes the snapped value into
 * the bar, the model and the holder's value text before notifying the holder's interaction.
 * Changes that do not come from the user are ignored.
 */
package app.edition.onboarding.viewholder

import android.widget.SeekBar
import com.zomato.library.edition.onboarding.models.EditionSliderModel

class EditionSliderChangeListener(
    val holder: EditionSliderViewHolder,
    val sliderModel: EditionSliderModel
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(slider: SeekBar?, value: Int, isFromUser: Boolean) {
        if (isFromUser) {
            var properValue = value
            // The listener is detached so that the progress write below does not call back into
            // this method; it is reattached at the end.
            slider?.let { it.setOnSeekBarChangeListener(null) }
            sliderModel.sliderProperties?.let {
                // Integer division rounds down to a multiple of the step: a value of 47 with step
                // 10 gives 40. A missing step, or one whose integer part is zero or below, leaves
                // the value unchanged.
                it.step?.toInt()?.takeIf { s -> s > 0 }?.let { n ->
                    properValue = (value / n) * n
                }
            }
            slider?.progress = properValue
            sliderModel.sliderProperties?.value = properValue
            holder.valueText.text = holder.formatValue(properValue, sliderModel.sliderValueData?.currencyModel)
            holder.interaction.onSliderChanged(slider, properValue, isFromUser, sliderModel)
            slider?.let { it.setOnSeekBarChangeListener(this) }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // ignore
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // ignore
    }
}
