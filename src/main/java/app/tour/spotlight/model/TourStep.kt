/*
 * Describes one tour step: the target to highlight, its title and subtitle, a colour, and an
 * optional eraser type and radius that default to DECIDE and 0.
 */
package app.tour.spotlight.model

import app.tour.spotlight.target.Target2
import com.zomato.ui.android.tour.models.EraserType

class TourStep(
    var target : Target2,
    var title: String,
    var subtitle: String,
    var color: Int,
    var eraserType: EraserType? = EraserType.DECIDE,
    var eraserRadius: Float? = 0f
)
