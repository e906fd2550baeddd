/*
 * Gives the shared recycler background colour item type a name in this package.
 */
package app.core.common.ui.snippets.data.interfaces

typealias BackgroundColorItem = app.ui.recycler.decor.BackgroundColorItem
