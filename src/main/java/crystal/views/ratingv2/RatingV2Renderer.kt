package crystal.views.ratingv2

import f.a.a.a.d.d.ratingv2.CrystalType1Renderer

/** The crystal page's type 1 snippet renderer (f.a.a.a.d.d.ratingv2.CrystalType1Renderer), under the name the renderer list uses. */
typealias RatingV2Renderer = CrystalType1Renderer
