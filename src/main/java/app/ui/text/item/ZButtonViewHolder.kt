/*
 * Binds a configurable action button in a RecyclerView: setData reads one ZButtonItemData and
 * applies layout, gravity, text, icons, size, colors, stroke, padding, enabled state, click
 * handling and corner radius to the ZButton. The text takes one of two paths: a spannable built by
 * setPriceText with the icons embedded at "$" placeholders, or the button's own text plus subtext
 * with separate prefix and suffix icons. Most colors resolve through fallback chains, but the
 * stroke changes only when a stroke color is supplied.
 */
package app.ui.text.item

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.snippet.types.SpannableTextFormatter
import app.ui.animation.DataReceiver
import ui.rv.snap.ActionItemClickListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getSecondaryTextColor
import com.zomato.ui.lib.utils.sizeNameToValue

class ZButtonViewHolder(
    itemView: View,
    val listener: ActionItemClickListener?
) : RecyclerView.ViewHolder(itemView), DataReceiver<Any?> {
    val zButton: ZButton = itemView.findViewById(R.id.zButton)

    // Each "$" in the text is replaced by the matching icon code, in order.
    fun setPriceText(
        priceText: String?,
        shadedColor: Int,
        suffixIcon: String?,
        prefixIcon: String?,
    ){
        // Placeholder order follows icon order: with both icons the text becomes "$ " + priceText
        // + " $" and icons holds [prefix, suffix], so the first "$" maps to the prefix icon. A
        // missing icon adds neither its "$" nor its list entry, which keeps the two aligned.
        val builder = StringBuilder()
        val icons = ArrayList<String> ()
        if (!prefixIcon.isNullOrEmpty()) {
            builder.append("\$")
            builder.append(" ")
            icons.add(prefixIcon)
        }
        builder.append(priceText)
        if (!suffixIcon.isNullOrEmpty()) {
            builder.append(" ")
            builder.append("\$")
            icons.add(suffixIcon)
        }
        // The spans use the sushi_textsize_300 dimension and shadedColor, and the result replaces
        // the button's whole text.
        val spanned = SpannableTextFormatter.formatSpannedText(
            zButton.context,
            builder,
            icons.toTypedArray(),
            null,
            null,
            false,
            zButton.context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
            shadedColor
        )
        zButton.text = spanned
    }
    
    override fun setData(item: Any?) {
        // A null item leaves the previous bind on screen; a non-null item of another type makes
        // this cast throw.
        val rendererData = item as ZButtonItemRendererData?
        if (rendererData != null) {
            rendererData.zButtonItemData.let { zButtonItemData ->
                val textColor = zButton.context.getColorFromData(
                    zButtonItemData.buttonColor
                )
                zButtonItemData.run {
                    zButton.run {

                            // A missing widthType or heightType falls back to WRAP_CONTENT.
                            val zButtonLayoutParams = FrameLayout.LayoutParams(
                                zButtonItemData.widthType ?: FrameLayout.LayoutParams.WRAP_CONTENT,
                                zButtonItemData.heightType ?: FrameLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                bottomMargin = context.getPixelOffset(layoutConfigData.marginBottom)
                                topMargin = context.getPixelOffset(layoutConfigData.marginTop)
                                marginStart = context.getPixelOffset(layoutConfigData.marginStart)
                                marginEnd = context.getPixelOffset(layoutConfigData.marginEnd)
                            }
                            layoutParams = zButtonLayoutParams

                        gravity = zButtonItemData.gravity

                        // In continuous mode the icons are drawn inside the text as spans, so the
                        // subtext is not used and the separate prefix and suffix icons are cleared.
                        if (isIconContinuous) {
                            suffixIcon(null)
                            prefixIcon(null)
                            // Here staticColor takes precedence over the buttonColor-derived
                            // textColor, the reverse of the order used for the button color
                            // further down.
                            setPriceText(zButtonItemData.text?.text,
                                (zButtonItemData.staticColor ?: textColor)!!,

                                zButtonItemData.suffixIcon?.code,
                                zButtonItemData.prefixIcon?.code)
                        }
                        else {
                            setText(buildTextWithSubtext(
                                zButtonItemData.text?.text,
                                zButtonItemData.subtext?.text,
                                null
                            ), TextView.BufferType.SPANNABLE)

                            // The continuous branch clears these icons, so a recycled holder does
                            // not keep icons set by an earlier bind when it is rebound in
                            // continuous mode.
                            suffixIcon(zButtonItemData.suffixIcon?.code)
                            prefixIcon(zButtonItemData.prefixIcon?.code)
                        }

                        setButtonType(zButtonItemData.buttonType.getButtonSizeType())
                        setButtonDimension(zButtonItemData.buttonDimension.sizeNameToValue())
                        // Button color fallback order: the color resolved from buttonColor, then
                        // staticColor, then the context's secondary text color.
                        val colors = textColor ?: zButtonItemData.staticColor ?: zButton.context.getSecondaryTextColor()

                        setButtonColor(colors!!)
                        // When a suffix icon exists, only its color is consulted, even if that
                        // color is null; otherwise the prefix icon's color is used. This single
                        // value tints every compound drawable, and the button color is used when
                        // it is null.
                        val iconColor : Int? = (zButtonItemData.suffixIcon ?: zButtonItemData.prefixIcon)?.color?.let {
                                    zButton.context.getColorFromData(
                                        it
                                    )
                            }
                        // strokeColor is preferred over staticStrokeColor; when neither is set,
                        // this recycled holder keeps the stroke color from an earlier bind.
                        zButtonItemData.strokeColor?.let { zData ->
                            setStrokeColor(
                                ColorStateList.valueOf(
                                    zButton.context.getColorFromData(
                                        zData
                                    )!!
                                )
                            )
                        } ?: zButtonItemData.staticStrokeColor?.let {
                            setStrokeColor(
                                ColorStateList.valueOf(it.toInt())
                            )
                        }
                        setCompoundDrawableTintList(ColorStateList.valueOf((iconColor ?: colors!!).toInt()))
                        // setPaddingRelative treats these values as start and end, so they swap
                        // sides in right-to-left layouts despite the Left and Right names.
                        val paddingLeft = context.getPixelOffset(layoutConfigData.paddingStart)
                        val paddingTop = context.getPixelOffset(layoutConfigData.paddingTop)
                        val paddingRight = context.getPixelOffset(layoutConfigData.paddingEnd)
                        val paddingBottom = context.getPixelOffset(layoutConfigData.paddingBottom)
                        setPaddingRelative(paddingLeft, paddingTop, paddingRight, paddingBottom)
                        isEnabled = zButtonItemData.isEnabled ?: true
                        zButtonItemData.run {
                            // A new listener holding this holder and the current item data is
                            // installed on each bind, replacing the previous one.
                            zButton.setOnClickListener(ZButtonClickListener(this@ZButtonViewHolder, this))
                            // Inside this run the implicit receiver is zButtonItemData, so the
                            // button is reached through the qualified holder reference.
                            this@ZButtonViewHolder.zButton.cornerRadius = this@ZButtonViewHolder.zButton.context.getPixelOffset(rendererData.zButtonItemData.cornerRadius)
                        }

                    }
                }
            }
        }
    }


}
