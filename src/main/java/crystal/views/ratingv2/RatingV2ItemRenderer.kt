package crystal.views.ratingv2

import f.a.a.a.d.d.ratingv2.CrystalType2Renderer

/** The crystal page's type 2 snippet renderer (f.a.a.a.d.d.ratingv2.CrystalType2Renderer), under the name the renderer list uses. */
typealias RatingV2ItemRenderer = CrystalType2Renderer
