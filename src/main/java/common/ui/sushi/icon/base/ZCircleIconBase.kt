package common.ui.sushi.icon.base

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import app.ui.theme.ThemeUtils
import com.zomato.ui.lib.R

/**
 * An icon-font glyph centred in a circle: the background is an oval drawable that subclasses
 * fill and stroke.
 */
open class ZCircleIconBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(ctx, attrs, defStyleAttr) {

    init {
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        gravity = Gravity.CENTER
        typeface = ThemeUtils.resolveTypefaceAttr(ctx, R.attr.fontFamilyIcon)
    }
}
