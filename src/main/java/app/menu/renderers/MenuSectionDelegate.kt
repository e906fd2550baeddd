package app.menu.renderers

/**
 * The menu search list's filter and search row (MenuFilterSearchData) renderer, MenuFilterSearchDelegate, under
 * the name the search list's renderers use.
 */
typealias MenuSectionDelegate = app.menucart.rv.delegates.MenuFilterSearchDelegate
