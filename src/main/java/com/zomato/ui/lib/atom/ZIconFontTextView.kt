/*
 * Shows icon-font glyphs as text, with an optional press feedback and an optional drop shadow.
 * Both options are read from XML attributes once, during construction. The feedback listener is
 * attached only at that point. The shadow can be switched later through setShadowOnIconfont, which
 * re-applies it. The last text color is tracked in a field through the setTextColor override.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.ui.tvswitch.IconTouchListener
import shared.base.lib.atom.text.BaseTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.getPixelOffset

class ZIconFontTextView @JvmOverloads constructor(
    ctx: Context,
    val attrs: AttributeSet? = null,
    defaultStyle: Int = R.attr.sushiIconAppearance,
    defStyleRes: Int = 0
) : BaseTextView(ctx, attrs, defaultStyle, defStyleRes) {
    /**
     * This is read only in init, so setting it afterwards does not attach or remove the touch
     * listener.
     */
    var touchFeedbackEnabled: Boolean = false


    /**
     * Change this through setShadowOnIconfont so the shadow layer is re-applied.
     */
    var shadowOnIconFont: Boolean = false
        private set

    private var textColor: Int = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ZIconFontTextView)
        touchFeedbackEnabled = a.getBoolean(R.styleable.ZIconFontTextView_iconfont_enable_feedback, false)
        shadowOnIconFont = a.getBoolean(R.styleable.ZIconFontTextView_iconfont_enable_shadow, false)
        a.recycle()
        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.ANTI_ALIAS_FLAG
        textColor = currentTextColor
        // The listener is attached only when feedback is enabled. Any exception while creating it
        // is swallowed and the view works without feedback.
        try {
            if (touchFeedbackEnabled) {
                this.setOnTouchListener(IconTouchListener(this))
            }
        } catch (ignore: Exception) {
        }
        updateShadow()
    }

    fun setShadowOnIconfont(shadow: Boolean) {
        shadowOnIconFont = shadow
        updateShadow()
    }

    /**
     * Both branches use the same radius and offsets and differ only in color. When the shadow is
     * off, a transparent color hides it while the layer stays set. Exceptions from resource
     * lookups are swallowed.
     */
    private fun updateShadow() {
        try {
            if (shadowOnIconFont) {
                setShadowLayer(
                    context.getPixelOffset(R.dimen.icon_font_shadow_radius).toFloat(),
                    context.getPixelOffset(R.dimen.icon_font_shadow_dx).toFloat(),
                    context.getPixelOffset(R.dimen.icon_font_shadow_dy).toFloat(),
                    ContextCompat.getColor(context, R.color.text_shadow)
                )
            } else {
                setShadowLayer(
                    context.getPixelOffset(R.dimen.icon_font_shadow_radius).toFloat(),
                    context.getPixelOffset(R.dimen.icon_font_shadow_dx).toFloat(),
                    context.getPixelOffset(R.dimen.icon_font_shadow_dy).toFloat(),
                    ContextCompat.getColor(context, R.color.color_transparent)
                )
            }
        } catch (ignore: Exception) {
        }

    }

    /**
     * The superclass is updated first, then the local copy, so both hold the same color.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        this.textColor = color
    }
}
