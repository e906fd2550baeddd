/*
 * Adapts a possibly null View to Target2 and reads its size and position again on every access;
 * without a view, sizes are 0 and the bounds and centre sit at the origin.
 */
package app.tour.spotlight.target

import android.graphics.Point
import android.graphics.Rect
import android.view.View

class ViewTarget(override val view: View?) : Target2 {

    override val width: Int
        get() = view?.width ?: 0

    override val height: Int
        get() = view?.height ?: 0

    /**
     * Bounds are in window coordinates from getLocationInWindow. A view at (40, 100) with size
     * 200x50 gives Rect(40, 100, 240, 150).
     */
    override val bounds: Rect
        get() {
            if (view != null) {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                return Rect(
                    location[0],
                    location[1],
                    location[0] + view.width,
                    location[1] + view.height
                )
            } else {
                return Rect(0, 0, 0, 0)
            }
        }

    /**
     * top, bottom and right each rebuild bounds, so each one queries the window location again.
     */
    override val top: Int
        get() = bounds.top

    override val bottom: Int
        get() = bounds.bottom

    override val right: Int
        get() = bounds.right

    override val center: Point
        get() = if (view != null) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // Integer division drops odd halves: the view above gives centre (140, 125), and a
            // width of 201 would still give x = 140.
            Point(location[0] + view.width / 2, location[1] + view.height / 2)
        } else {
            Point(0, 0)
        }


}
