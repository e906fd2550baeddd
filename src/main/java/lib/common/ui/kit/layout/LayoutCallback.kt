package lib.common.ui.kit.layout

/**
 * Told the bounds of a measurable layout (MeasurableLinearLayout, MeasurableRelativeLayout) each
 * time it is laid out, after its children are placed.
 */
interface LayoutCallback {
    fun onMeasurableLayout(left: Int, top: Int, right: Int, bottom: Int)
}
