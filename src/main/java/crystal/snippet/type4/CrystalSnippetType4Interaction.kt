package crystal.snippet.type4

/**
 * The name hosts use for the type 4 snippet's callbacks; it is the same interface that
 * CrystalSnippetType4View calls back into.
 */
typealias CrystalSnippetType4Interaction = CrystalSnippetInteraction
