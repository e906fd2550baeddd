package app.crystal.rv.delegates

/**
 * The renderer of type 5 crystal snippets goes by this name where the renderer list is built.
 */
typealias CrystalSnippetType5Renderer = CrystalSnippetType5ViewHolderFactory
