/*
 * Gives the shared recycler decoration's action holder type a name in this package.
 */
package app.core.ui.kit.lib.data.interfaces

typealias ActionHolder = app.ui.recycler.decor.ActionHolder
