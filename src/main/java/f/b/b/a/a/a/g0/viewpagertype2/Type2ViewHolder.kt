/*
 * Holds one selectable type-2 card and styles it for either the selected or the default state. The
 * callback supplies click handling, the selected id and optional colors. The delegate writes item
 * and selectedId before it calls updateSelectionState, which reads both. In each state, colors
 * come from the configuration and fall back to fixed color resources or theme values when the
 * conversion yields null.
 */
package f.b.b.a.a.a.g0.viewpagertype2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ColorConfigurationData
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ItemData
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault

class Type2ViewHolder(itemView: View, val callback: Type2Callback?) :
    RecyclerView.ViewHolder(itemView) {

    interface Type2Callback {
        fun onItemClicked(item: ViewPagerSnippetType2ItemData?)
        val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData? // when null, selection styling is skipped
        fun getSelectedId(): String?
    }

    var item: ViewPagerSnippetType2ItemData? = null
    val headerView: ZTextView? = itemView.findViewById(R.id.header)
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView? = itemView.findViewById(R.id.subtitle2)
    val subtitle3View: ZTextView? = itemView.findViewById(R.id.subtitle3)
    val separatorView: View? = itemView.findViewById(R.id.separator)
    val rootView: View? = itemView.findViewById(R.id.root)

    /**
     * The last selected id this holder knows of, set by the delegate on bind and whenever a
     * payload flips this holder's state.
     */
    var selectedId: String? = null

    init {
        rootView?.setOnClickListener {
            // Clicks on the item that is already selected are ignored, as are clicks before any
            // item is bound.
            if (item != null && selectedId != item?.id) {
                callback?.onItemClicked(item)
            }
        }
        rootView?.apply {
            // Clipping to the outline keeps children, such as the header's filled background,
            // inside the stroked background's shape when that background provides an outline.
            clipToOutline = true
        }
    }

    fun getColor(resId: Int) = ContextCompat.getColor(itemView.context, resId)

    fun updateSelectionState(selected: Boolean) {
        // The separator shows only on an unselected card with a non-blank header. INVISIBLE rather
        // than GONE keeps its space, so the card height stays the same when selection changes.
        separatorView?.visibility =
            if (!item?.header?.text.isNullOrBlank() && !selected) View.VISIBLE
            else View.INVISIBLE
        callback?.colorConfiguration?.let { configuration ->
            rootView?.let {
                // Both states share the base corner radius, which is 0 if resources are
                // unavailable.
                val cornerRadiusDefault = itemView.context?.resources?.getDimension(
                    R.dimen.corner_radius_base
                ) ?: 0f
                if (selected) {
                    val strokeColor = itemView.context?.getColorFromData(
                        configuration.selectedStrokeColor
                    ) ?: getColor(R.color.sushi_pink_400)
                    val selectedBgColor = itemView.context?.getColorFromData(
                        configuration.selectedBgColor
                    ) ?: itemView.context.getWindowBackgroundColor()
                    // Selected cards get a thicker stroke taken from a spacing dimension; the
                    // default state uses a half-point dimension instead.
                    val strokeWidth =
                        itemView.context?.getPixelOffset(R.dimen.sushi_spacing_between_small) ?: 0
                    it.setStrokedBackgroundDefault(
                        bgColor = selectedBgColor,
                        cornerRadius = cornerRadiusDefault,
                        strokeColor = strokeColor,
                        strokeWidth = strokeWidth
                    )
                    // The selected header becomes a solid band in the stroke color with white
                    // text.
                    headerView?.setBackgroundColor(strokeColor)
                    headerView?.setTextColor(getColor(R.color.sushi_white))
                    it.elevation = itemView.context?.resources?.getDimension(
                        R.dimen.elevation_small
                    ) ?: 0f
                } else {
                    val strokeColor = itemView.context?.getColorFromData(
                        configuration.defaultStrokeColor
                    ) ?: getColor(R.color.sushi_grey_300)
                    val selectedBgColor = itemView.context?.getColorFromData(
                        configuration.defaultBgColor
                    ) ?: getColor(R.color.sushi_grey_050)
                    val strokeWidth =
                            itemView.context?.getPixelOffset(R.dimen.dimen_point_five) ?: 0
                    it.setStrokedBackgroundDefault(
                        bgColor = selectedBgColor,
                        cornerRadius = cornerRadiusDefault,
                        strokeColor = strokeColor,
                        strokeWidth = strokeWidth
                    )
                    headerView?.setBackgroundColor(
                        getColor(R.color.color_transparent)
                    )
                    // Default header text uses the item's own header color, or the theme's
                    // tertiary text color if that is absent.
                    headerView?.setTextColor(
                        itemView.context.getColorFromData(item?.header?.color)
                            ?: itemView.context.getColorFromAttr(
                                attrColor = android.R.attr.textColorTertiary
                            )
                    )
                    // Elevation goes back to 0, so a card that was selected and raised lies flat
                    // again when the holder is reused.
                    it.elevation = 0f
                }
            }
        }
    }
}
