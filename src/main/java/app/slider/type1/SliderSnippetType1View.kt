/*
 * Builds a horizontal row in code with an icon on the left and, beside it, a column holding a
 * title and a value tag above a seek bar, then binds it from ZSliderSnippetType1Data. setData
 * stores the data and fills each child, and setSeekBarData sets the bar's range and position and
 * refreshes the tag text. While the user drags, the listener snaps the progress to the model's
 * step, writes it back into the stored model's currentValue, refreshes the tag and reports the
 * snapped value through interaction. The stored model is therefore both read and changed by the
 * listener.
 */
package app.slider.type1

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.slider.SliderValueModel
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault

class SliderSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZSliderSnippetType1Data> {

    /**
     * The model given to setData. The seek bar listener reads the step and maximum from it and
     * writes the snapped value back into its sliderData, so the caller's object changes as the
     * user drags.
     */
    private var sliderData: ZSliderSnippetType1Data? = null
    /**
     * Optional listener set by the owner; when null, drags still snap the bar and update the tag
     * but notify nobody.
     */
    var interaction: SliderInteraction? = null

    interface SliderInteraction {
        fun onSliderValueChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean,
            data: ZSliderSnippetType1Data?
        )
    }

    /**
     * The children are created in code rather than inflated; init attaches them and sets their
     * layout parameters.
     */
    private val iconView: ZIconFontTextView = ZIconFontTextView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val tagView: ZTag = ZTag(context)
    private val seekBar: SeekBar = SeekBar(context)
    private val seekBarContainer: LinearLayout = LinearLayout(context)
    private val infoRow: LinearLayout = LinearLayout(context)

    /**
     * These sizes and colors are resolved once at construction and reused by init and
     * getSeekBarThumb.
     */
    private val iconHorizontalPadding = context.resources.getDimensionPixelSize(R.dimen.dimen_0)
    private val thumbStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val tagMarginStart = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.dimen_10)
    private val seekBarPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val seekBarBottomMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val thumbSize = context.resources.getDimensionPixelSize(R.dimen.size22)
    private val thumbStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val thumbColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val space = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

    init {
        orientation = HORIZONTAL
        seekBarContainer.orientation = VERTICAL
        infoRow.orientation = HORIZONTAL

        addView(iconView)
        iconView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        iconView.setPadding(
            iconHorizontalPadding,
            verticalPadding,
            iconHorizontalPadding,
            verticalPadding
        )
        // The column is added after the icon with MATCH_PARENT width, so it takes the width left
        // beside the icon and the seek bar can stretch across it.
        addView(seekBarContainer)
        seekBarContainer.addView(infoRow)
        seekBarContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        infoRow.addView(titleView)
        // The title's start margin reuses the verticalPadding value as horizontal spacing from the
        // icon.
        titleView.layoutParams = (LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)).apply {
            marginStart = verticalPadding
        }
        infoRow.addView(tagView)
        tagView.layoutParams = (LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)).apply {
            marginStart = tagMarginStart
        }
        seekBarContainer.addView(seekBar)
        // The bar has a right margin in addition to its own horizontal padding, so its track is
        // inset from the column's right edge by both.
        seekBar.layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).apply {
            topMargin = seekBarPadding
            rightMargin = seekBarPadding
            bottomMargin = seekBarBottomMargin
        }
        seekBar.setPadding(seekBarPadding, 0, seekBarPadding, 0)
        // The listener is attached here, but drag events that arrive before setData find no step
        // and are dropped.
        seekBar.thumb = getSeekBarThumb()
        seekBar.setOnSeekBarChangeListener(getSeekBarListener())
    }

    private fun getSeekBarListener(): SeekBar.OnSeekBarChangeListener {
        return object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The progress assignment below triggers this callback again with fromUser false,
                // and this check ignores that second call, so the snapping does not run
                // recursively.
                if (fromUser) {
                    // Progress is only snapped for user drags; a missing or zero step or a missing
                    // maximum drops the event without notifying interaction.
                    val stepValue = sliderData?.sliderData?.stepValue?.takeIf { it > 0 } ?: return
                    val maxValue = sliderData?.sliderData?.maxValue ?: return
                    // Snap the progress down to a multiple of the step, unless it reached the maximum
                    var readjustedProgress =
                        if (progress < maxValue) {
                            val intervals = progress / stepValue
                            intervals * stepValue
                        } else {
                            maxValue
                        }
                    seekBar?.progress = readjustedProgress
                    // The snapped value is stored in the model so that updateValueText on the next
                    // line, and any later reader of the model, see it.
                    this@SliderSnippetType1View.sliderData?.sliderData?.currentValue = readjustedProgress
                    updateValueText(sliderData?.sliderData)
                    interaction?.onSliderValueChanged(seekBar, readjustedProgress, fromUser, sliderData)
                }

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}

        }
    }

    private fun getSeekBarThumb(): Drawable {
        // Both gradient colors are the same, so the oval has one solid fill, ringed by a stroke in
        // the grey resource color and sized as a square with thumbSize sides.
        val thumb = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(thumbColor, thumbColor)
        )
        with(thumb) {
            shape = GradientDrawable.OVAL
            setStroke(thumbStrokeWidth, thumbStrokeColor)
            setSize(thumbSize, thumbSize)
        }
        return thumb
    }

    private fun setSeekBarData(data: ZSliderSnippetType1Data) {
        // The maximum is set before the progress because SeekBar clamps progress to its current
        // maximum; missing values fall back to 0.
        seekBar.max = data.sliderData?.maxValue ?: 0
        seekBar.progress = data.sliderData?.currentValue ?: 0
        updateValueText(data.sliderData)
    }

    /**
     * Called from the listener and setSeekBarData, and also callable from outside. The prefix wins
     * over the suffix: with prefix "x" and value 20 the tag shows "x20" and any suffix is dropped.
     * A null model or a null value clears the tag.
     */
    fun updateValueText(data: SliderValueModel?) {
        if (data == null || data.currentValue == null) {
            tagView.setText("")
            return
        }
        val text = StringBuilder()
        when {
            data.prefixText != null -> {
                text.append(data.prefixText)
                text.append(data.currentValue)
            }

            data.suffixText != null -> {
                text.append(data.currentValue)
                text.append(data.suffixText)
            }

            else -> text.append(data.currentValue)
        }
        tagView.setText(text.toString())
    }

    /**
     * The data is stored before the children are bound, so the listener can read the step and
     * maximum once the bar is positioned. Text set on the tag from tagData is then replaced by
     * updateValueText inside setSeekBarData.
     */
    override fun setData(data: ZSliderSnippetType1Data) {
        sliderData = data
        data?.let {
            iconView.setIconViewData(data.leftIcon)
            titleView.setZTextDataDefault(data.titleData)
            tagView.setZTagData(data.tagData)
            setSeekBarData(data)
        }
    }
}
