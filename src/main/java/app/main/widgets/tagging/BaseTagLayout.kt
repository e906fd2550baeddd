package app.main.widgets.tagging

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.molecules.FlowLayout

/**
 * Base of the layouts that show tags: the tag views flow in rows from the start edge, wrapping to
 * the next row when a tag no longer fits.
 */
open class BaseTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr)
