/*
 * Gives the shared recycler layout config holder type a name in this package.
 */
package app.core.ui.lib.organisms.snippets.interactions

typealias LayoutConfigHolder = app.ui.recycler.decor.LayoutConfigHolder
