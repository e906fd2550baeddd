package app.ui.library.base.widgets

import android.content.Context
import android.util.AttributeSet
import app.ui.checkable.CheckableGroup

/**
 * A vertical column of checkable strips of which one at most is checked (the "choose one" group):
 * checking a strip unchecks the others.
 */
open class CheckableStripRadioGroupBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableGroup(ctx, attrs, defStyleAttr)
