/*
 * Renders separator snippet rows in a RecyclerView. createViewHolder inflates a layout that holds
 * both a line separator and a thick separator. bindView shows one of them according to the data's
 * type string, sets its style and margins, and then tints both with the data's colour. Because the
 * two separators share one holder, each type branch explicitly hides the other one. A null or
 * unrecognised type matches no branch and leaves visibility and margins as the holder last had
 * them.
 */
package app.ui.cost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The class passed to the base constructor is the data type this renderer handles, and bindView
 * casts to it without a check.
 */
class SeparatorSnippetRenderer : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(SnippetConfigSeparatorType::class.java) {
    override fun bindView(data: UniversalRvData, c: RecyclerView.ViewHolder?) {
        // This throws ClassCastException if any other data type reaches this renderer.
        val separatorData = data as SnippetConfigSeparatorType
        // The holder may be null; every later view access is null-safe, so a null holder skips all
        // styling.
        val c2 = c as SimpleViewHolder?
        super.bindView(separatorData, c2)
        // Type strings are matched exactly, so any other spelling or casing falls through with no
        // change.
        when (separatorData.type) {
            "line" -> {
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility =
                    View.GONE
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.apply {
                    visibility = View.VISIBLE
                    // Separator type 0 is shared by the three plain line variants, which differ
                    // only in their margins.
                    setZSeparatorType(0)
                    setMarginsFromResources(
                        startMargin = R.dimen.sushi_spacing_base,
                        topMargin = R.dimen.dimen_0,
                        endMargin = R.dimen.sushi_spacing_base,
                        bottomMargin = R.dimen.dimen_0
                    )
                }
            }

            "line_end_to_end" -> {
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility =
                    View.GONE
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.apply {
                    visibility = View.VISIBLE
                    setZSeparatorType(0)
                    // This differs from "line" only by using zero margins, so the separator spans
                    // the holder's full width.
                    setMarginsFromResources(
                        startMargin = R.dimen.dimen_0,
                        topMargin = R.dimen.dimen_0,
                        endMargin = R.dimen.dimen_0,
                        bottomMargin = R.dimen.dimen_0
                    )
                }
            }

            "line_2" -> {
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility =
                    View.GONE
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.apply {
                    visibility = View.VISIBLE
                    // Unlike "line", this variant also adds vertical space: base above and loose
                    // below.
                    setZSeparatorType(0)
                    // These dimensions come from the shared UI module's resources
                    setMarginsFromResources(
                        startMargin = com.zomato.ui.android.R.dimen.sushi_spacing_base,
                        topMargin = com.zomato.ui.android.R.dimen.sushi_spacing_base,
                        endMargin = com.zomato.ui.android.R.dimen.sushi_spacing_base,
                        bottomMargin = com.zomato.ui.android.R.dimen.sushi_spacing_loose
                    )
                }
            }

            "dashed" -> {
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility =
                    View.GONE
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.apply {
                    visibility = View.VISIBLE
                    setZSeparatorType(4)

                    // Only start and end margins are given here; top and bottom stay at whatever
                    // LayoutConfigData defaults them to.
                    val config = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_page_side,
                        marginEnd = R.dimen.sushi_spacing_page_side
                    )

                    setMarginsFromLayoutConfig(config)
                }
            }

            "thick_wih_top_bottom_padding" -> {
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility =
                    View.GONE
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility =
                    View.VISIBLE
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)
                    ?.let { separator ->

                        val params = separator.layoutParams as ViewGroup.MarginLayoutParams

                        // Negative horizontal margins let the thick separator reach the base
                        // spacing beyond its normal start and end bounds. This variant adds mini
                        // space above and base space below.
                        params.setMargins(
                            -ResourceHelper.getDimension2(R.dimen.sushi_spacing_base).toInt(),
                            ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_mini),
                            -ResourceHelper.getDimension2(R.dimen.sushi_spacing_base).toInt(),
                            ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_base)
                        )
                    }
            }

            "thick" -> {
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility =
                    View.GONE
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility =
                    View.VISIBLE
                c2?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)
                    ?.let { separator ->

                        val params = separator.layoutParams as ViewGroup.MarginLayoutParams

                        // The horizontal margins are the same negative ones as the padded variant,
                        // but the vertical margins are zero, so the thick separator sits flush
                        // above and below.
                        params.setMargins(
                            -ResourceHelper.getDimension2(R.dimen.sushi_spacing_base).toInt(),
                            ResourceHelper.getDimensionPixelSize2(R.dimen.dimen_0),
                            -ResourceHelper.getDimension2(R.dimen.sushi_spacing_base).toInt(),
                            ResourceHelper.getDimensionPixelSize2(R.dimen.dimen_0)
                        )
                    }
            }
        }
        // Colour is applied after the type branch to both separators, including the hidden one.
        c2?.itemView?.let {
            val color = getColorFromData(it.context, separatorData.colorData)
            // A null colour leaves the separators with whatever colour they already have.
            if (color != null) {
                it.findViewById<NitroZSeparator>(R.id.line_separator)?.apply {
                    setSeparatorColor(color.toInt())
                }
                it.findViewById<NitroZSeparator>(R.id.thick_separator)?.apply {
                    setSeparatorColor(color.toInt())
                }
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false, because RecyclerView attaches holder views
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_generic_separator, parent, false)
        return SimpleViewHolder(view)
    }
}
