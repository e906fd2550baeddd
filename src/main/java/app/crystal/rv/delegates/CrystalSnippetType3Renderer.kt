package app.crystal.rv.delegates

/** The Gold plan snippet renderer, under the name the crystal V2 renderer list uses (the V1 list's GoldSnippetDelegate slot). */
typealias CrystalSnippetType3Renderer = GoldSnippetDelegate
