/*
 * Renders one cart info row: a title whose margins, the row background and a bottom separator all
 * come from the bound data, with fixed defaults when a field is missing. The layout is inflated
 * once at construction, and setData looks up its child views again on every bind.
 */
package app.cart.snippet.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.infoData.LorneVioV2CartInfoData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarginsInPx
import com.zomato.ui.lib.utils.setZTextDataDefault

class CartInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DataReceiver<LorneVioV2CartInfoData?> {

    /**
     * Default margin in pixels for every side of the title when no layout config is supplied.
     */
    val dimen0 = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    init {
        inflate(context, R.layout.view_cart_info, this)
        orientation = VERTICAL
    }

    override fun setData(data: LorneVioV2CartInfoData?) {
        val title: ZTextView = findViewById(R.id.title)
        title.setZTextDataDefault(data?.titleData)

        val layoutConfig = data?.layoutConfig
        if (layoutConfig != null) {
            title.setMarginsFromLayoutConfig(layoutConfig)
        } else {
            title.setMarginsInPx(dimen0, dimen0, dimen0, dimen0)
        }

        val bgZColor = data?.bgColor
        if (bgZColor != null) {
            val bgColor = bgZColor.getColor(context)
            setBackgroundColor(bgColor)
        } else {
            // Clearing the background matters for recycled views, which would otherwise keep the
            // previous item's color.
            background = null
        }

        val sep = findViewById<View>(R.id.bottomSeparator)
        sep.visibility = if (data?.showBottomSeparator == true) View.VISIBLE else View.GONE
    }
}
