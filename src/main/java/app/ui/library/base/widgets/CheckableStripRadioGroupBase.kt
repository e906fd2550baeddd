package app.ui.library.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * A vertical column of checkable strips of which one at most is checked (the "choose one" group):
 * RadioGroup unchecks the others when a strip is checked. RadioGroup takes no style attribute,
 * so defStyleAttr is accepted for the kit's constructor shape only.
 */
open class CheckableStripRadioGroupBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RadioGroup(ctx, attrs)
