/*
 * Base ViewPager transformer that starts each page from a neutral state. transformPage clamps the
 * position and resets rotation, scale, pivot and vertical offset. It then sets alpha and
 * translation and calls applyTransformation followed by applyExtras.
 */
package app.stories

import android.view.View
import androidx.viewpager.widget.ViewPager

abstract class BasePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Clamp to [-1, 1]; NaN is treated as the centred page
        val position1 = when {
            position < -1.0f -> -1.0f
            position > 1.0f -> 1.0f
            position.isNaN() -> 0.0f
            else -> position
        }

        val width = page.width.toFloat()

        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        // Shifting by -width times position cancels the pager's own scroll, so every page sits
        // over the centre. For example, width 1000 at position 0.3 gives -300.
        page.translationX = if (isTranslationDisabled()) 0f else -width * position1
        page.alpha = if ((position1 <= -1.0f || position1 >= 1.0f)) 0f else 1f
        page.isEnabled = false

        applyTransformation(page, position1)
        applyExtras(page)
    }

    open fun isTranslationDisabled() = false

    open fun applyExtras(page: View) {

    }

    abstract fun applyTransformation(page: View, position: Float)
}
