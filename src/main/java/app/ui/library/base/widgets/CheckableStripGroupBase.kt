package app.ui.library.base.widgets

import android.content.Context
import android.util.AttributeSet
import app.ui.checkable.CheckboxGroup

/**
 * A vertical column of checkable strips (the "choose many" group): each strip keeps its own
 * checked state, up to the group's maximum.
 */
open class CheckableStripGroupBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckboxGroup(ctx, attrs, defStyleAttr)
