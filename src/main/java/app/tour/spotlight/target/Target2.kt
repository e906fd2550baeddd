package app.tour.spotlight.target

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.View

interface Target2 {

    val width: Int

    val view: View?

    val height: Int

    /**
     * Implementations may recompute this on every read.
     */
    val bounds: Rect

    val top: Int

    val bottom: Int

    val right: Int

    val center: Point

    /** The centre as a float point, where the overlays draw their shape. */
    val anchor: PointF get() = PointF(center)

}
