/*
 * Exposes the decoration's background colour item under this package name.
 */
package app.common.ui.kit.recycler.decoration.colors

typealias BackgroundColorItem = app.ui.recycler.decor.BackgroundColorItem
