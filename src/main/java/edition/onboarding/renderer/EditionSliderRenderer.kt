/*
 * Inflates a slider row and binds an EditionSliderModel to it: a title, a formatted value text and
 * a seek bar whose range, position and key step come from sliderProperties. Each holder gets the
 * renderer's SliderInteraction at creation, and each bind installs a new
 * EditionSliderChangeListener built from the holder and the current item.
 */
package edition.onboarding.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.onboarding.viewholder.EditionSliderChangeListener
import app.edition.onboarding.viewholder.EditionSliderViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionSliderModel
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class EditionSliderRenderer(
    val interaction: EditionSliderViewHolder.SliderInteraction
) :
    BaseScaleRenderer<EditionSliderModel, EditionSliderViewHolder>(EditionSliderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): EditionSliderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_slider, parent, false)
        return EditionSliderViewHolder(view, interaction)
    }

    override fun bindView(item: EditionSliderModel, holder: EditionSliderViewHolder?) {
        super.bindView(item, holder)

        holder?.apply {
            titleText.setZTextDataDefault(ZTextData.create(13, item.titleData))
            // This call styles valueText with the model's colour and font; its text, formatted
            // from 0, is replaced just below by the real value.
            valueText.setZTextDataDefault(
                ZTextData.create(
                    13, TextData(
                        formatValue(0, item.sliderValueData?.currencyModel),
                        item.sliderValueData?.color,
                        item.sliderValueData?.font
                    )
                )
            )
            valueText.text = formatValue(
                item.sliderProperties?.value ?: 0,
                item.sliderValueData?.currencyModel
            )
            // Max is set before progress because SeekBar clamps progress to its range; with no
            // sliderProperties both end up 0.
            slider.max = item.sliderProperties?.maxSteps ?: 0
            slider.progress = item.sliderProperties?.value ?: 0
            // When step is null the key increment is left as the seek bar already has it.
            item.sliderProperties?.step?.let {
                slider.keyProgressIncrement = it.toInt()
            }

            // Set after progress, so the programmatic progress change above isn't reported to this
            // item's listener.
            slider.setOnSeekBarChangeListener(EditionSliderChangeListener(this, item))
        }
    }
}
