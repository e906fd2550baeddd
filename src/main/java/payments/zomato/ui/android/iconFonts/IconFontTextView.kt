/*
 * Centered TextView that draws icon glyphs with the wasabi font. ThemeUtils wraps its context with
 * defStyleRes, while the font is loaded through the application context of the raw constructor
 * context.
 */
package payments.zomato.ui.android.iconFonts

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import payments.zomato.ui.android.R
import app.ui.theme.ThemeUtils

class IconFontTextView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(ThemeUtils.wrapContext(ctx, defStyleRes), attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER

        typeface = ctx.applicationContext?.let { ResourcesCompat.getFont(it, R.font.wasabi) }
    }
}
