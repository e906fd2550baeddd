package app.cart.tracking

/**
 * The screen that shows the offer-unlock popups; the popup manager holds it weakly.
 */
interface OfferPopupListener
