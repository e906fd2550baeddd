/*
 * Renders separator rows in a RecyclerView from SnippetConfigSeparatorType data. createViewHolder
 * inflates the separator layout into a SimpleViewHolder. bindView first picks a background colour.
 * Then, by the data's type string, it shows or hides a top triangle and top and bottom separator
 * lines, and sets their margins and colours. Because RecyclerView reuses holders across rows, each
 * bind sets the views it handles again rather than relying on their earlier state.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.zomato.ui.android.R
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.android.tags.ZTriangle
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setMarginsInPxDefault

/**
 * Both the type parameter and the class token given to the base renderer are
 * SnippetConfigSeparatorType.
 */
class HeaderSnippetRenderer : BaseScaleRenderer<SnippetConfigSeparatorType, RecyclerView.ViewHolder>(SnippetConfigSeparatorType::class.java) {

    override fun bindView(data: SnippetConfigSeparatorType, holder: RecyclerView.ViewHolder?) {
        val element = data as SnippetConfigSeparatorType
        // The cast is nullable, so a null holder passes through and the safe calls below skip
        // every view lookup; a non-null holder of another class throws ClassCastException.
        val holder1 = holder as SimpleViewHolder?
        super.bindView(element, holder1)

        // Without an explicit background colour, the separator type decides the fallback
        holder1?.itemView?.findViewById<LinearLayout>(R.id.separator_root)?.let { root ->
            root.context?.let {
                // When getColorFromData returns null, the fallback depends on type: for example, a
                // null bgColor with type "thick" gives sushi_grey_100, while "line" or any other
                // type gives sushi_white.
                root.setBackgroundColor(getColorFromData(it, element.bgColor) ?: when (element.type) {
                    "thick" -> ContextCompat.getColor(it, R.color.sushi_grey_100)
                    else -> ContextCompat.getColor(it, R.color.sushi_white)
                })
            }
        }

        // Each of the four known types sets visibility on all three views (triangle, top separator
        // and bottom separator), so no recycled row keeps another type's visibility; any other
        // type changes only the background set above.
        when (element.type) {
            "line" -> {
                holder1?.itemView?.findViewById<ZTriangle>(R.id.triangle_view_top)?.visibility = View.GONE
                holder1?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.visibility = View.GONE
                holder1?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.apply {
                    visibility = View.VISIBLE
                    // Passes sushi_spacing_base in the first and third margin slots, unlike the
                    // all-null call in "line_end_to_end".
                    setMarginsFromResources(R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base, null)
                    setSeparatorColor(ContextCompat.getColor(this.context, R.color.sushi_grey_300))
                }
            }
            "triangle" -> {
                holder1?.itemView?.findViewById<ZTriangle>(R.id.triangle_view_top)?.visibility = View.VISIBLE
                holder1?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.visibility = View.GONE
                holder1?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.visibility = View.GONE

                holder1?.itemView?.findViewById<ZTriangle>(R.id.triangle_view_top)?.apply {
                    // leftOffset is in dp and is converted to pixels before it becomes the
                    // triangle's margin; when triangleData or its offset is null, null is passed
                    // on.
                    setMarginsInPxDefault(element.triangleData?.leftOffset?.intDpToPixels())
                    color = getColorFromData(this.context,
                        element.triangleData?.colorData)
                        ?: ContextCompat.getColor(this.context, R.color.sushi_grey_300)
                }
                // This runs after the shared background step, so for "triangle" the background
                // comes from colorData, or sushi_white when that is null, and bgColor has no
                // lasting effect.
                holder1?.itemView?.findViewById<LinearLayout>(R.id.separator_root)?.apply {
                    setBackgroundColor(getColorFromData(this.context,
                        element.colorData) ?: ContextCompat.getColor(this.context, R.color.sushi_white))
                }

            }
            "thick" -> {
                holder1?.itemView?.findViewById<ZTriangle>(R.id.triangle_view_top)?.visibility = View.GONE
                holder1?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.visibility = View.VISIBLE
                holder1?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.apply {
                    // The cast assumes the separator's layout params support margins; otherwise it
                    // throws ClassCastException.
                    val separatorParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    visibility = View.VISIBLE
                    // The margin is the spacing dimension negated and truncated to whole pixels,
                    // so 16.5px becomes -16; when no context or resources are available it is 0.
                    val margin = -(this?.context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0)
                    // Android's setMargins order is left, top, right, bottom, so the negative
                    // value goes on both sides and the line reaches past its normal bounds
                    // horizontally, while top and bottom stay 0.
                    separatorParams.setMargins(margin, 0, -(
                        context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0), 0)
                    setSeparatorColor(ContextCompat.getColor(this.context, R.color.sushi_grey_200))
                }
            }
            "line_end_to_end" -> {
                holder1?.itemView?.findViewById<ZTriangle>(R.id.triangle_view_top)?.visibility = View.GONE
                holder1?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.visibility = View.GONE
                holder1?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.apply {
                    visibility = View.VISIBLE
                    // Passes null for every margin, unlike the spacing used by "line".
                    setMarginsFromResources(null, null,  null, null)
                    setSeparatorColor(ContextCompat.getColor(this.context, R.color.sushi_grey_300))
                }
            }
            else -> {}
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout's params are resolved against it.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_snippet_separator, parent, false)
        return SimpleViewHolder(view)
    }
}
