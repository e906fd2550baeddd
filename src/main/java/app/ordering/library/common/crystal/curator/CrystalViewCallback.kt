package app.ordering.library.common.crystal.curator

/**
 * The view that the V2 crystal view model holds on to (setViewCallback/getViewCallback); the view
 * model keeps it and hands it back, and calls nothing on it.
 */
interface CrystalViewCallback
