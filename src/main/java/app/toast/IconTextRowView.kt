/*
 * Builds rows of icon plus title inside a caller's LinearLayout, one row per item. Each row is a
 * horizontal LinearLayout with an icon view followed by a title view. The companion's
 * bindIconTexts creates the rows, styles both views from the item data and appends them to the
 * container. It clears and rebuilds the container on every non-empty bind, so the container should
 * hold nothing else.
 */
package app.toast

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault

class IconTextRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {



    /**
     * Both child views are built in code, not inflated, and bindIconTexts styles them directly
     * through these public fields.
     */
    val titleView: ZTextView = ZTextView(context)
    val iconView: ZIconFontTextView = ZIconFontTextView(context)
    /**
     * Resolved once to pixels and used as the title's start padding, which opens a gap after the
     * icon.
     */
    val iconSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)



    init {
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // The icon is added first so that it sits at the start of the row, vertically centred with
        // the title.
        addView(iconView)
        addView(titleView)
    }


    companion object {

        fun bindIconTexts(container: LinearLayout, list: List<ZIconWithTextData>?) {
            // A null or empty list hides the container but leaves its current children in place;
            // only a later non-empty bind removes them.
            if (list.isNullOrEmpty()) {
                container.visibility = View.GONE
                return
            } else {
                container.removeAllViews()
                container.visibility = View.VISIBLE
            }
            // This one LayoutParams instance is shared by every row, so all rows get the same full
            // width and top margin.
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = container.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            list.forEach {
                val view = IconTextRowView(container.context)
                val iconData = it.iconData
                val titleColor = it.title?.color
                view.iconView.setIconViewData(iconData, 8)
                view.iconView.context.let { context ->
                    view.iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat())
                }
                // The icon falls back to the title's color when it has none of its own
                view.iconView.setTextColor(
                    if (iconData?.color == null) {
                        // When getColorFromData yields null, grey 700 is used; the same fallback
                        // applies to the icon's own colour below.
                        view.iconView.context.getColorFromData(titleColor) ?: ContextCompat.getColor(view.iconView.context, R.color.sushi_grey_700)
                    } else {
                        view.iconView.context.getColorFromData(iconData.color) ?: ContextCompat.getColor(view.iconView.context, R.color.sushi_grey_700)
                    }
                )
                view.titleView.setPadding(view.iconSpacing, 0, 0, 0)
                view.titleView.setZTextDataDefault(
                    ZTextData.create(
                        12, it.title,
                        colorResId = R.color.sushi_grey_700
                    )
                )
                view.layoutParams = layoutParams
                container.addView(view)
            }
        }
    }


}
