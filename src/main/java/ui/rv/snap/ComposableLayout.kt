/*
 * Vertical LinearLayout that builds its children from a ComposableRvData. Each list item is
 * matched by its exact class to one of the renderers given at construction, and that renderer
 * creates and binds a child view that is appended in list order. Renderers and their types live in
 * two parallel lists, so a type's index in one list selects the renderer in the other. setData
 * inflates only while the layout has no children. It then styles the container with a stroked,
 * rounded background and optional vertical padding.
 */
package ui.rv.snap

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.contract.BackgroundColorItem
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setMarginsFromSpacing
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.rv.data.ComposableRvData
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.DataReceiver
import java.lang.reflect.Type

class ComposableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0, defStyleRes: Int = 0,
                                                 renderers: List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ComposableRvData> {
    /**
     * Kept in the same order as registeredTypes; index i of both lists refers to the same
     * renderer.
     */
    private val renderers = ArrayList<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>()
    private val registeredTypes = ArrayList<Type>()

    init {
        if (renderers.isNotEmpty()) {
            for (renderer in renderers) {
                if (renderer is BaseScaleRenderer<*, *>) {
                    val type = renderer.type
                    // A type may be registered only once; a second renderer for the same type
                    // fails construction, since lookup by index would only ever reach the first.
                    if (registeredTypes.contains(type)) throw RuntimeException("ViewRenderer already registered for this type: $type")
                    registeredTypes.add(type)
                    this.renderers.add(renderer as BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>)
                }
            }
        }

        orientation = VERTICAL
        // Lets the outline of the rounded background clip child views at the corners.
        clipToOutline = true
        // Fills the parent's width and wraps its height; a parent may still replace these params
        // when it adds the view.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
    }

    override fun setData(data: ComposableRvData) {
        if (data == null) return
        // Children are only inflated once; later calls leave the layout as it is
        if (childCount == 0) {
            // A missing stroke colour falls back to the separator colour, and a missing background
            // colour falls back to transparent.
            val strokeColor = data.strokeColor?.getColor(context) ?: context.resources.getColor(R.color.sushi_home_seperator_color)
            val bgColor = data.bgColor?.getColor(context) ?: context.resources.getColor(R.color.color_transparent)
            // radius and strokeWidth are dimension resource ids, resolved here to whole pixels.
            val radius = context.resources.getDimensionPixelOffset(data.radius).toFloat()
            val strokeWidth = context.resources.getDimensionPixelOffset(data.strokeWidth)
            data.listItems?.forEach { rvData ->
                val typeInd = registeredTypes.indexOf(rvData::class.java)
                // indexOf compares the item's exact runtime class, so a subclass of a registered
                // type gives -1. getOrNull then returns null, and the item is skipped without a
                // view.
                val renderer = renderers.getOrNull(typeInd)
                renderer?.let { viewRenderer ->
                    val childViewHolder = viewRenderer.createViewHolder(this)
                    // The view holder is created with this layout as parent and bound once. Only
                    // its itemView is kept, so children follow the order of listItems.
                    viewRenderer.bindView(rvData, childViewHolder)
                    this.addView(childViewHolder.itemView)
                    // Items that carry spacing or a background colour style their own child view
                    // after it has been added.
                    if (rvData is SpacingConfigurationHolder) {
                        childViewHolder.itemView.setMarginsFromSpacing(rvData.spacingConfiguration)
                    }
                    if (rvData is BackgroundColorItem) {
                        // The colour is set only when the item has bgColor and it resolves to a
                        // colour; otherwise the child keeps its own background.
                        rvData.bgColor?.let { bgColorData ->
                            context?.getColorFromData(bgColorData)?.let { color ->
                                childViewHolder.itemView.setBackgroundColor(color.toInt())
                            }
                        }
                    }
                }
            }
            // The rounded, stroked background is applied to this layout, and only
            // on the first inflation.
            this.setStrokedBackgroundDefault(bgColor, radius, strokeColor, strokeWidth)
            data.verticalPadding?.let {
                // verticalPadding is a dimension resource id; it sets top and bottom padding while
                // left and right padding stay unchanged.
                val padding = context.resources.getDimensionPixelOffset(it)
                setPadding(paddingLeft, padding, paddingRight, padding)
            }
        }
    }
}
