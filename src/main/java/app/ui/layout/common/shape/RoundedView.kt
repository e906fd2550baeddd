package app.ui.layout.common.shape

/**
 * A view whose corners are rounded: the radius set here shapes its outline.
 */
interface RoundedView {

    fun setCornerRadius(radius: Float)

    fun getCornerRadius(): Float
}
