package app.faw.zalvorix

/**
 * The cart's interactor: the callers' name for [MenuInteractor], which keeps the cart's sections
 * and items and the aero bar in step.
 */
typealias CartInteractor = MenuInteractor
