package crystal.views.ratingv2

/** The crystal page's type 2 snippet renderer (f.a.a.a.d.d.ratingv2.CrystalType2Renderer), under the name the renderer list uses. */
typealias RatingV2ItemRenderer = f.a.a.a.d.d.ratingv2.CrystalType2Renderer
