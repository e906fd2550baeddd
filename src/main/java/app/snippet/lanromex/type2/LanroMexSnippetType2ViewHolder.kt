/*
 * Holds one selectable plan row and restyles it on demand. The renderer sets itemData and
 * selectedId and then calls updateSelection. That method sets the title and the separator
 * visibility. When the interaction supplies a color configuration, it also sets the stroked
 * background, radio glyph and icon color, preferring configured values over resource fallbacks.
 * Taps on the root view report the current itemData through the interaction, so a click does
 * nothing until itemData has been set.
 */
package app.snippet.lanromex.type2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2ColorConfigurationData
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2ItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setZTextData

class LanroMexSnippetType2ViewHolder(
    itemView: View,
    val interaction: LanroMexSnippetType2ViewHolderInteraction?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the renderer on each bind; while it is null, the click listener reports nothing.
     */
    var itemData: LanroMexSnippetType2ItemData? = null
    /**
     * The selected id this row was last styled against, which rebindView compares to detect a
     * change.
     */
    var selectedId: String? = null
    val titleText: ZTextView? = itemView.findViewById(R.id.titleText)
    val subtitleText: ZTextView? = itemView.findViewById(R.id.subtitle)
    val priceText: ZTextView? = itemView.findViewById(R.id.priceText)
    private val radioButton: ZIconFontTextView? = itemView.findViewById(R.id.radio_button)
    private val separator: View? = itemView.findViewById(R.id.separator)
    private val root: View? = itemView.findViewById(R.id.root)

    init {
        root?.setOnClickListener {
            itemData?.also {
                interaction?.onItemClick(it)
            }
        }
        // Clips the root's drawing to its outline, so children follow the background's shape.
        root?.clipToOutline = true
    }


    /**
     * Supplies click handling, the current selected id and optional colors. A null color
     * configuration leaves the background and icon as they were.
     */
    interface LanroMexSnippetType2ViewHolderInteraction {
        fun onItemClick(item: LanroMexSnippetType2ItemData)
        fun getSelectedId(): String?
        fun getColorConfiguration(): LanroMexSnippetType2ColorConfigurationData?

    }


    fun updateSelection(isSelected: Boolean) {
        // Rebuilt on every call so the title style tracks the selection state.
        this.titleText.setZTextData(ZTextData.create(
            if (isSelected) 25 else 15,
            itemData?.title,
            colorId = android.R.attr.textColorPrimary,
        ))
        // The separator keeps its space while hidden
        separator?.also {
            // Example: an unselected row with the header "Popular" is VISIBLE. The same row when
            // selected, or any row with a blank or null header, is INVISIBLE.
            it.visibility =
                    if (!itemData?.header?.text.isNullOrBlank() && !isSelected) View.VISIBLE else View.INVISIBLE
        }

        val colorConfig = interaction?.getColorConfiguration()

        // Without a root or a color configuration, the title and separator still update, but the
        // background and radio icon keep their earlier look.
        if (root != null && colorConfig != null) {
            // A missing context gives a zero radius and a zero stroke width.
            val radius = itemView.context?.resources?.getDimension(R.dimen.sushi_corner_radius) ?: 0f
            val strokeWidth = itemView.context?.getPixelOffset(R.dimen.dimen_point_five) ?: 0
            if (isSelected) {
                // A configured color wins. When the context is null or getColorFromData yields
                // null, a resource color or the window background is used instead.
                val strokeColor = itemView.context?.getColorFromData(colorConfig.selectedStrokeColor)
                        ?: getColor2(R.color.sushi_pink_400)
                val bgColor = itemView.context?.getColorFromData(colorConfig.selectedBgColor)
                        ?: itemView.context.getWindowBackgroundColor()
                root?.setStrokedBackground(bgColor, radius, strokeColor, strokeWidth)
                // The configured icon code is used if present; otherwise the filled check-circle
                // icon string is used.
                radioButton?.text = colorConfig.selectedIcon?.code
                        ?: itemView.context?.getString(R.string.icon_font_check_circle_fill)
                (itemView.context?.getColorFromData(colorConfig.selectedIcon?.color)
                        ?: itemView.context?.resources?.getColor(R.color.z_gold_text_color))?.also {
                    radioButton?.setTextColor(it)
                }
            } else {
                // The unselected branch mirrors the selected one, with grey stroke, light grey
                // background and the outline check-circle glyph as fallbacks.
                val strokeColor = itemView.context?.getColorFromData(colorConfig.defaultStrokeColor)
                        ?: getColor2(R.color.sushi_grey_300)
                val bgColor = itemView.context?.getColorFromData(colorConfig.defaultBgColor)
                        ?: getColor2(R.color.sushi_grey_050)
                root?.setStrokedBackground(bgColor, radius, strokeColor, strokeWidth)
                radioButton?.text = colorConfig.defaultIcon?.code
                        ?: itemView.context?.getString(R.string.icon_font_check_circle)
                (itemView.context?.getColorFromData(colorConfig.defaultIcon?.color)
                        ?: itemView.context?.resources?.getColor(R.color.z_color_grey))?.also {
                    radioButton?.setTextColor(it)
                }
            }

        }

    }

    /**
     * Resolves a color resource against the row's context for the fallback colors.
     */
    private fun getColor2(colorRes: Int): Int {
        return ContextCompat.getColor(itemView.context, colorRes)
    }
}
