/*
 * Adds nothing to CardStackView; @JvmOverloads creates the constructors that layout inflation
 * needs.
 */
package app.ui.view

import android.content.Context
import android.util.AttributeSet
import app.ui.cardstack.CardStackView

class StyledView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardStackView(context, attrs, defStyleAttr)
