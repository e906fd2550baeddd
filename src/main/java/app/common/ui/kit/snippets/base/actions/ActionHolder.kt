/*
 * The decoration's action holder again, importable under this snippets package.
 */
package app.common.ui.kit.snippets.base.actions

typealias ActionHolder = app.ui.recycler.decor.ActionHolder
