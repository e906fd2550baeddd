package app.ui.kit.base.organisms.snippets.common.listener

/**
 * Common listener type of the snippet organisms; the cart view model is one.
 */
interface Interaction
