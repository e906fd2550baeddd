package crystal.views.ratingv2

/** The crystal page's type 1 snippet renderer (f.a.a.a.d.d.ratingv2.CrystalType1Renderer), under the name the renderer list uses. */
typealias RatingV2Renderer = f.a.a.a.d.d.ratingv2.CrystalType1Renderer
