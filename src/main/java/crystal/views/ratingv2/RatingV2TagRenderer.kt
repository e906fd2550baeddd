package crystal.views.ratingv2

import f.a.a.a.d.d.ratingv2.CrystalType3Renderer

/** The crystal page's type 3 snippet renderer (f.a.a.a.d.d.ratingv2.CrystalType3Renderer), under the name the renderer list uses. */
typealias RatingV2TagRenderer = CrystalType3Renderer
