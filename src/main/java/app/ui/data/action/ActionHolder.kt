package app.ui.data.action

/** Data that holds an action (the one ActionHolder type). */
typealias ActionHolder = app.ui.recycler.decor.ActionHolder
