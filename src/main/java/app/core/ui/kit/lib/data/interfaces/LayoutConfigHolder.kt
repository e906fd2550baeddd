/*
 * Gives the shared recycler layout config holder type a name in this package.
 */
package app.core.ui.kit.lib.data.interfaces

typealias LayoutConfigHolder = app.ui.recycler.decor.LayoutConfigHolder
