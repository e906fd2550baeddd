/*
 * Renders an accordion header row with a title, a subtitle and an icon that turns 180 degrees when
 * expanded. setData stores the data, fills the children and sets the icon angle at once. A tap on
 * the row flips the data's expanded flag in place, reports the new state to tracking and to the
 * optional interaction, then animates the icon. Children are found through a per-view id cache,
 * which works only after init has inflated the layout.
 */
package app.ui.accordion.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um

class AccordionSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Type3Interaction? = null
) : LinearLayout(context, attrs, defStyle), DataReceiver<ZAccordionSnippetDataType3?> {

    interface Type3Interaction {
        fun handleAccordionSnippetType3Tap(snippetData: ZAccordionSnippetDataType3?)
    }

    var snippetData: ZAccordionSnippetDataType3? = null

    /**
     * Icon angle when expanded; collapsed is 0 degrees.
     */
    private val rotationAngle = 180f

    private val animationDuration = 200L

    // Tracking key carrying the expanded state ("1" / "0")
    private val trackingKey = "var5"

    init {
        View.inflate(context, R.layout.layout_accordion_snippet_type_3, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        // Taps are ignored unless the icon is VISIBLE, so a row with a hidden or gone icon cannot
        // toggle.
        setOnClickListener {

            val iconView = findChildView(R.id.icon) as ZIconFontTextView

            // ignore taps while the icon is hidden
            if (iconView.visibility != View.VISIBLE) {
                return@setOnClickListener
            }

            // The flag is flipped on the bound data object itself, so the interaction receives
            // data that already holds the new state; with no data bound, the tap still notifies
            // with null and turns the icon to 0.
            snippetData?.let { it.expanded = !it.expanded }

            // Tracking runs only when both the bridge and its tracking handler exist, and it sends
            // "1" after expanding and "0" after collapsing.
            AppBridgeHolder.bridge?.trackingHandler?.let {
                um.X3(it, snippetData, mapOf(trackingKey to if (snippetData?.expanded == true) "1" else "0"))
            }
            interaction?.handleAccordionSnippetType3Tap(snippetData)
            rotateIcon(snippetData?.expanded ?: false, false)
        }
    }

    /**
     * With fromInit the angle is set at once, as setData needs, so binding shows the final state;
     * otherwise the icon animates over 200 ms to 180 or 0 degrees.
     */
    fun rotateIcon(expanded: Boolean, fromInit: Boolean) {
        val targetRotation = if (expanded) rotationAngle else 0f
        if (fromInit) {
            (findChildView(R.id.icon) as ZIconFontTextView).rotation = targetRotation
        } else {
            (findChildView(R.id.icon) as ZIconFontTextView)
                .animate()
                .rotation(targetRotation)
                .setDuration(animationDuration)
                .start()
        }
    }

    override fun setData(data: ZAccordionSnippetDataType3?) {
        // Null data is ignored, and the previous data and views stay as they were.
        if (data == null) return

        snippetData = data

        setPaddingFromLayoutConfig(this, data.paddingLayoutConfig)
        (findChildView(R.id.title) as? ZTextView)?.setZTextDataDefault(data.title)
        (findChildView(R.id.subtitle) as? ZTextView)?.setZTextDataDefault(data.subtitle)
        (findChildView(R.id.icon) as? ZIconFontTextView)?.setIconFontViewDataDefault(data.icon)
        rotateIcon(data.expanded, fromInit = true)
    }

    private val viewCache: HashMap<Int, View?> by lazy {
        HashMap()
    }

    // Looks up a child view by id, caching the result
    fun findChildView(id: Int): View? {
        // A null lookup is stored too, but the elvis treats it as a miss, so findViewById runs
        // again on the next call.
        return viewCache[id] ?: findViewById<View>(id).also {
            viewCache[id] = it
        }
    }
}
