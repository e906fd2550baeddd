/*
 * Makes the recycler decoration action holder importable from this package.
 */
package app.common.ui.kit.contract.snippet.holders

typealias ActionHolder = app.ui.recycler.decor.ActionHolder
