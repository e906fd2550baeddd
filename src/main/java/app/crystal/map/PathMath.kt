package app.crystal.map

import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.zomato.commons.ZLatLng
import app.util2.CommonHelpers

/**
 * Holds shared mutable animation state and the geometry used to move the rider along a route. As a
 * singleton, its heading, rotating and showInfo values are read and written by the per-frame path
 * listener and keep their values between animations. The helpers project a point onto a route, cut
 * the route at that point, decode encoded polylines, measure distances and estimate a bearing
 * between two points.
 */
object PathMath {
    var maxWaitMs: Int = 60000
    var minDelayMs: Int = 1000
    var startTime: Long = System.currentTimeMillis()
    var lastTime: Long = 0
    var timeoutMs: Int = 30000
    var counter: Int = 0
    var ratio: Double = 0.5
    var interval: Int = 1000
    var enabled: Boolean = true
    /** Whether the current order's map animates the rider smoothly (the latest response's map data says). */
    var shouldSmoothenMap: Boolean = false
    var showInfo: Boolean = true
    var heading: Double = 0.0
    var rotating: Boolean = false

    fun closestPointOnSegment(
        test: ZLatLng,
        a: ZLatLng,
        b: ZLatLng
    ): ZLatLng {
        // A zero-length segment has no direction, so its start is the only candidate.
        if (a == b) {
            return a
        }
        val ax: Double = Math.toRadians(a.a)
        val ay: Double = Math.toRadians(a.b)
        val bx: Double = Math.toRadians(b.a)
        val by: Double = Math.toRadians(b.b)
        val px: Double = Math.toRadians(test.a)
        val py: Double = Math.toRadians(test.b)

        val aprimex: Double = bx - ax
        val aprimey: Double = by - ay
        val bx0: Double = px - ax
        // Projection of the test point onto the segment, as a fraction of its length
        var sPosition: Double = CommonHelpers.scaleAndOffset(py, ay, aprimey, bx0 * aprimex)
        sPosition /= aprimey * aprimey + aprimex * aprimex
        // Clamping keeps the result on the segment: fractions at or below 0 snap to a, fractions
        // at or above 1 snap to b, and fractions in between are interpolated in the original
        // degree values.
        if (sPosition <= 0.0) {
            return a
        }
        if (sPosition >= 1.0) {
            return b
        }
        return ZLatLng(a.a + sPosition * (b.a - a.a), a.b + sPosition * (b.b - a.b))
    }

    /**
     * Picks the segment with the smallest PolyUtil distance and projects onto it. A null or
     * single-point path returns test unchanged, and on ties the earlier segment wins.
     */
    fun closestPointOnPath(test: ZLatLng, p: List<ZLatLng>?): ZLatLng {
        if (p == null) {
            return test
        }
        var minDistance: Double = -1.0
        var closest: ZLatLng = test
        for (i in 0 until p.size - 1) {
            val current: ZLatLng = p[i]
            val next: ZLatLng = p[i + 1]
            val dist: Double = PolyUtil.distanceToLine(test.a(), current.a(), next.a())
            if (minDistance == -1.0 || dist < minDistance) {
                minDistance = dist
                closest = closestPointOnSegment(test, current, next)
            }
        }
        return closest
    }

    /**
     * Cuts the path at the projection of test. For points P0..P3 with test nearest the segment
     * P1-P2 at C, forwards gives P0, P1, C and backwards gives C, P2, P3. A null path yields only
     * test.
     */
    fun pathFromPoint(test:ZLatLng, path: List<ZLatLng>?, backwards: Boolean): List<ZLatLng> {
        val newPath: MutableList<ZLatLng> = mutableListOf<ZLatLng>()
        if (path == null) {
            newPath.add(test)
            return newPath
        }

        var minDistance: Double = -1.0
        var closest: ZLatLng = test
        var closestIndex: Int = 0
        for (i in 0 until path.size - 1) {
            val current: ZLatLng = path[i]
            val next: ZLatLng = path[i + 1]
            val dist: Double = PolyUtil.distanceToLine(test.a(), current.a(), next.a())
            if (minDistance == -1.0 || dist < minDistance) {
                minDistance = dist
                closest = closestPointOnSegment(test, current, next)
                closestIndex = i
            }
        }
        if (!backwards) {
            if (!path.isEmpty() && closestIndex >= 0) {
                for (i in 0..closestIndex) {
                    newPath.add(path[i])
                }
            }
            newPath.add(closest)
        } else {
            newPath.add(closest)
            if (!path.isEmpty()) {
                for (i in (closestIndex + 1) until path.size) {
                    newPath.add(path[i])
                }
            }
        }
        return newPath
    }

    /** The points of a route in Google's encoded polyline form, in order. */
    /** The distance in metres between two points, along the earth's surface. */
    fun pointToPoint(from: ZLatLng, to: ZLatLng): Double = SphericalUtil.computeDistanceBetween(from.a(), to.a())

    /**
     * Turns each point decoded by PolyUtil into a ZLatLng, keeping their order.
     */
    fun decode(encodedPath: String): List<ZLatLng> = PolyUtil.decode(encodedPath).map { ZLatLng(it) }

    /**
     * Takes atan of the absolute differences and picks the quadrant from their signs to give 0-360
     * degrees. In (a, b) terms, going from (0,0) to (1,1) gives 45, and from (1,0) to (0,1) gives
     * 135.
     */
    fun bearingBetween(begin: ZLatLng, end: ZLatLng): Float {

        val dx: Double = Math.abs(begin.a - end.a)
        val dy: Double = Math.abs(begin.b - end.b)

        if (begin.a < end.a && begin.b < end.b) {
            return Math.toDegrees(Math.atan(dy / dx)).toFloat()
        } else if (begin.a >= end.a && begin.b < end.b) {
            return (90 - Math.toDegrees(Math.atan(dy / dx)) + 90).toFloat()
        } else if (begin.a >= end.a && begin.b >= end.b) {
            return (Math.toDegrees(Math.atan(dy / dx)) + 180).toFloat()
        } else if (begin.a < end.a && begin.b >= end.b) {
            return (90 - Math.toDegrees(Math.atan(dy / dx)) + 270).toFloat()
        }

        return -1f
    }

    /**
     * Converts degrees to radians.
     */
    fun Double.toRadians(): Double {
        return this * Math.PI / 180
    }
}
