/*
 * Declares an empty marker interface.
 */
package app.promo.api

/**
 * Has no members; types opt in by implementing it.
 */
interface PromoMarker
