/*
 * A clickable vertical card that draws one state of its data. setData picks the stateConfig entry
 * keyed by the item's state and styles the header, texts, separator and stroked background from
 * it. Clicks report the view and the last bound item. Child views come from an id cache that fills
 * as views are first asked for.
 */
package lanromex.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextData

class LanroMexType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0,
                                                    val interaction: LanroMexType3ClickListener? = null)
    : LinearLayout(context, attrs, defStyleAttr), DataReceiver<LanroMexSnippetDataType3> {
    /**
     * Read by the click listener, which is set once in init, so a click reports the latest bound
     * item and not the one present at creation.
     */
    var currentData: LanroMexSnippetDataType3? = null

    init {
        // Inflating with this as root attaches the layout and returns this LinearLayout, so the
        // padding and click handling below act on the card itself.
        val view = View.inflate(context, R.layout.layout_plan_widget_snippet_type_3, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // Only the bottom gets page-side spacing; the other sides use dimen_0.
        view.setPadding(
            context.getPixelOffset(R.dimen.dimen_0),
            context.getPixelOffset(R.dimen.dimen_0),
            context.getPixelOffset(R.dimen.dimen_0),
            context.getPixelOffset(R.dimen.sushi_spacing_page_side)
        )
        view.clipToOutline = true

        view.setOnClickListener {
            interaction?.onLanroMexSnippetType3Click(it, currentData)
        }
    }

    /**
     * The item is stored before any checks, so clicks carry it even when no state entry matches.
     */
    override fun setData(item: LanroMexSnippetDataType3) {
        currentData = item
        val data = currentData
        // If stateConfig is null or has no entry for state, the whole block is skipped and the
        // views keep what the previous bind left.
        val currentStateData = data?.stateConfig?.get(data.state)

        if (currentStateData != null) {

            // When getColorFromData yields null, the header falls back to transparent.
            val headerBackgroundColor = context.getColorFromData(currentStateData.header?.bgColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)

            val borderColorFromData = context.getColorFromData(currentStateData.borderColor)

            val borderColor = borderColorFromData
                ?: ContextCompat.getColor(context, R.color.sushi_grey_300)

            // The width follows whether the data gave a border color: with one it is size_3,
            // without one it is sushi_spacing_pico paired with the grey_300 default.
            val borderWidth = borderColorFromData?.run {
                resources.getDimension(R.dimen.size_3)
            } ?: resources.getDimension(R.dimen.sushi_spacing_pico)

            val backgroundColor = context.getColorFromData(currentStateData.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_050)

            val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)

            // The separator shows only when the header has a title; a header with only a
            // background color still hides it.
            val headerMarginVisibility = if(currentStateData.header?.title != null){VISIBLE}else{GONE}

            (getCachedView(R.id.header) as ZTextView?).setZTextData(
                ZTextData.create(21, currentStateData.header?.title, textColorRes = R.color.sushi_grey_700)
            )
            (getCachedView(R.id.header) as ZTextView).setBackgroundColor(headerBackgroundColor)
            (getCachedView(R.id.title) as ZTextView?).setZTextData(
                ZTextData.create(28, currentStateData.titleData, textColorRes = R.color.sushi_black)
            )
            (getCachedView(R.id.subtitle) as ZTextView?).setZTextData(
                ZTextData.create(24, currentStateData.subtitleData, textColorRes = R.color.sushi_grey_600)
            )
            (getCachedView(R.id.subtitle2) as ZTextView?).setZTextData(
                ZTextData.create(24, currentStateData.subtitle2Data, textColorRes = R.color.sushi_grey_800)
            )

            (getCachedView(R.id.subtitle3) as ZTextView?).setZTextData(
                ZTextData.create(11, currentStateData.subtitle3Data, textColorRes = R.color.sushi_red_500)
            )

            // The !! requires the layout to contain a separator, which is tinted with the border
            // color so it matches the card outline.
            getCachedView(R.id.separator)!!.visibility = headerMarginVisibility
            getCachedView(R.id.separator)!!.setBackgroundColor(borderColor)

            // toInt truncates the float border width toward zero.
            setStrokedBackgroundDefault(
                backgroundColor,
                cornerRadius,
                borderColor,
                borderWidth.toInt()
            )
        }
    }

    /**
     * The data is nullable because a click can arrive before the first setData.
     */
    interface LanroMexType3ClickListener {
        fun onLanroMexSnippetType3Click(view : View, data : LanroMexSnippetDataType3?)
    }

    /**
     * Null until the first getCachedView call, which creates it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks a view up by id once and caches it
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null counts as a miss, so an id missing from the layout is searched for again
        // on every call; found views are stored and reused.
        return viewCache!![id] ?: findViewById<View>(id).also { viewCache!![id] = it }
    }
}
