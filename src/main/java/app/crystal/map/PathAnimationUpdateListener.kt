/*
 * Moves the rider marker along the owner's interpolated path on each animation frame. Each frame
 * maps the animated fraction onto one segment through the cumulative segmentProgress list and
 * interpolates the position. It then eases the heading toward that segment's bearing and moves
 * both markers. PathMath.heading carries the last rotation between frames, and PathMath.rotating
 * blocks overlapping updates. owner.animationCount lets a newer animation retire older ones.
 */
package app.crystal.map

import android.animation.ValueAnimator
import com.zomato.commons.ZLatLng
import app.util2.CommonHelpers

class PathAnimationUpdateListener(private val owner: CrystalMapFragment, private val speed: Int, val followCamera: Boolean): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (owner.activity == null) {
            animation.cancel()
            return
        }

        var t = animation.animatedFraction.toDouble()
        if (t == 1.0) {
            owner.animationCount--
            if (PathMath.showInfo) {
                PathMath.showInfo = false
            }
            return
        }

        // When another animation has started, this older one lowers the count and cancels itself,
        // so only the newest one moves the marker.
        if (owner.animationCount > 1) {
            owner.animationCount--
            if (PathMath.showInfo) {
                PathMath.showInfo = false
            }
            animation.cancel()
            return
        }

        // Find segment
        var seg = -1
        val siz = owner.segmentProgress.size - 1
        // Example: with segmentProgress [0, 0.25, 1] and t = 0.5, segment 1 is picked, and its
        // local fraction becomes (0.5 - 0.25) / 0.75 = 1/3.
        for (i in 0 until siz) {
            if (t >= owner.segmentProgress[i] && t <= owner.segmentProgress[i + 1]) {
                seg = i
                break
            }
        }
        if (seg == -1) {
            return
        }
        // Share of the animation taken by the segment
        var segLen = (owner.segmentProgress[seg + 1]  - owner.segmentProgress[seg])
        t = (t - owner.segmentProgress[seg]) / segLen

        val lng = ZLatLng(
            ((owner.interpolatedPath[seg + 1].a * t) + (owner.interpolatedPath[seg].a * (1 - t))),
            ((owner.interpolatedPath[seg + 1].b * t) + (owner.interpolatedPath[seg].b * (1 - t)))
        )
        var oldHeading: Double = (PathMath.heading.toInt() % 360).toDouble()
        var newHeading: Double = (PathMath.bearingBetween(owner.interpolatedPath[seg], owner.interpolatedPath[seg + 1]).toInt() % 360).toDouble()
        val dx = (oldHeading - newHeading)
        val prep = dx % 360
        // Headings less than 10 degrees apart are averaged.
        if (Math.abs(prep) < 10) {
            newHeading = (oldHeading + newHeading) / 2 % 360
        }

        val deltaHeading = (oldHeading - newHeading)
        // Unwraps across 0/360 so the marker turns the short way. An old heading of 350 and a new
        // one of 10 give 370, and old 10 with new 350 gives -10. The later modulo maps these back
        // to 10 and 350.
        if ((Math.abs(deltaHeading)) > 180 && ((oldHeading) > (newHeading))) {
            newHeading = (360 - oldHeading + newHeading) + oldHeading
        } else if ((Math.abs(deltaHeading)) > 180 && ((oldHeading) < (newHeading))) {
            newHeading = -(360 - newHeading)
        }

        // Example: speed 2000 gives 400, so with segLen 0.5 the turn completes once the local
        // fraction passes 0.4, and a local fraction of 0.2 maps to 0.5.
        val rotationUpdateFrequency = Math.min(1000.0, 0.2 * speed)
        if (t > rotationUpdateFrequency / (speed * segLen)) {
            t = 1.0
        } else {
            t = (t * segLen * speed) / rotationUpdateFrequency
        }
        newHeading = CommonHelpers.scaleAndOffset(1.0, t, oldHeading, newHeading * t)

        if (!PathMath.rotating) {
            PathMath.rotating = true
            owner.riderMarker?.rotation = ((newHeading + 360).toInt() % 360).toFloat()
            val rotation = owner.riderMarker?.rotation
            if (rotation != null) {
                if (owner.tagData != null) {
                    // The info window anchor turns with the marker: 0 degrees gives (0.5, 0) and
                    // 90 degrees gives (0, 0.5).
                    owner.riderMarker?.setInfoWindowAnchor((0.5 * Math.sin(-rotation.toDouble() * Math.PI / 180) + 0.5).toFloat(), (-0.5 * (Math.cos(-rotation.toDouble() * Math.PI / 180) - 1)).toFloat())
                }
            }
            PathMath.heading = ((newHeading + 360).toInt() % 360).toDouble()

            // Move to a new location/rotated position
            if (Math.abs(lng.a) > 0f || Math.abs(lng.b) > 0f) {
                owner.riderMarker?.position = lng.a()
                owner.riderInfoWindowMarker?.position = lng.a()
            }

            // Build shortened path
            val path = mutableListOf(lng)
            for (i in (seg + 1) until owner.interpolatedPath.size) {
                path.add(owner.interpolatedPath[i])
            }
            owner.riderMarker?.setAnchor(0.5f, 0.5f)
            if (followCamera) {
                owner.updatePathPolyline(PathMath.pathFromPoint(owner.riderMarker?.position?.let { ZLatLng(it) } ?: ZLatLng(0.0,0.0), owner.previousPath, true))
            }
            PathMath.rotating = false

        }
    }
}
