package app.util

import app.analytics.AnalyticsTracker
import app.geometry.CurvePoint
import app.video.info.VideoItemData

/** Helpers for the rows of a list. */
object ListUtils {

    /** Sends the impression of a video row: its restaurant, its position, its url and the screen type. */
    @JvmStatic
    fun trackVideoImpression(item: VideoItemData) {
        AnalyticsTracker.trackEvent(
            "video_impression",
            item.getVideoResID() ?: "",
            item.getVideoItemIndex() ?: "",
            item.getVideoUrl() ?: "",
            item.getVideoScreenType().toString()
        )
    }

    /**
     * The 256-entry lookup table of a tone curve: a natural cubic spline through the control
     * points (sorted by x), flat before the first point and after the last, each value rounded and
     * kept within 0..255. Two points give a straight line; no points, the identity.
     */
    @JvmStatic
    fun generateCurveLut(points: Array<CurvePoint>?): IntArray {
        val lut = IntArray(256) { it }
        val pts = points?.sortedBy { it.x } ?: return lut
        if (pts.isEmpty()) return lut
        val n = pts.size
        val xs = DoubleArray(n) { pts[it].x.toDouble() }
        val ys = DoubleArray(n) { pts[it].y.toDouble() }
        // second derivatives of the natural spline (tridiagonal system, zero at both ends)
        val m = DoubleArray(n)
        if (n > 2) {
            val u = DoubleArray(n)
            for (i in 1 until n - 1) {
                val hPrev = xs[i] - xs[i - 1]
                val hNext = xs[i + 1] - xs[i]
                if (hPrev <= 0.0 || hNext <= 0.0) continue
                val sig = hPrev / (xs[i + 1] - xs[i - 1])
                val p = sig * m[i - 1] + 2.0
                m[i] = (sig - 1.0) / p
                val d = (ys[i + 1] - ys[i]) / hNext - (ys[i] - ys[i - 1]) / hPrev
                u[i] = (6.0 * d / (xs[i + 1] - xs[i - 1]) - sig * u[i - 1]) / p
            }
            for (i in n - 2 downTo 1) m[i] = m[i] * m[i + 1] + u[i]
        }
        var k = 0
        for (x in 0..255) {
            val value = when {
                x <= xs[0] -> ys[0]
                x >= xs[n - 1] -> ys[n - 1]
                else -> {
                    while (k < n - 2 && x > xs[k + 1]) k++
                    val h = xs[k + 1] - xs[k]
                    if (h <= 0.0) ys[k + 1] else {
                        val a = (xs[k + 1] - x) / h
                        val b = (x - xs[k]) / h
                        a * ys[k] + b * ys[k + 1] + ((a * a * a - a) * m[k] + (b * b * b - b) * m[k + 1]) * h * h / 6.0
                    }
                }
            }
            lut[x] = Math.round(value).toInt().coerceIn(0, 255)
        }
        return lut
    }
}
