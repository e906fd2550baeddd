package crystal.views.ratingv2

import f.a.a.a.d.d.ratingv2.RiderRatingRenderer

/** The rider rating renderer (f.a.a.a.d.d.ratingv2.RiderRatingRenderer), under the name the crystal renderer list uses. */
typealias RatingV2Adapter = RiderRatingRenderer
