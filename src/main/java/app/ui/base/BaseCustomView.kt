package app.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the app's custom views: a FrameLayout built with the three constructors that layout
 * inflation uses.
 */
open class BaseCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
