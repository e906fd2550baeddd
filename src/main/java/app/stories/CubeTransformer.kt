/*
 * Cube effect in which each page turns about its shared edge, reaching 90 degrees at position ±1.
 * For example, -0.5 pivots on the right edge at -45 degrees. Translation is turned off.
 */
package app.stories

import android.view.View

open class CubeTransformer(private val cameraDistanceFactor: Int = 20) : BasePageTransformer() {
    override fun applyTransformation(page: View, position: Float) {

        page.cameraDistance = (page.width * cameraDistanceFactor).toFloat()
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }

    override fun isTranslationDisabled(): Boolean {
        return true
    }
}
