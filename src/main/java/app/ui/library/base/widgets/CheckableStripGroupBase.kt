package app.ui.library.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A vertical column of checkable strips (the "choose many" group): each strip keeps its own
 * checked state.
 */
open class CheckableStripGroupBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
