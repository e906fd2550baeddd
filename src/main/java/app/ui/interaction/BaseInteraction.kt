package app.ui.interaction

/**
 * Common supertype of a screen's interaction contracts (such as the player controls that gesture
 * handling drives), so hosts can be held and handed on under one type.
 */
interface BaseInteraction
