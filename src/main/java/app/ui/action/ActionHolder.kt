package app.ui.action

/**
 * Snippet data that carries a click action; the same marker as [app.ui.recycler.decor.ActionHolder].
 */
interface ActionHolder : app.ui.recycler.decor.ActionHolder
