/*
 * Mutable rectangle with float edges; nothing here keeps left below right or top below bottom.
 */
package app.tour.spotlight.model

class FloatRect (var left: Float, var top: Float, var right: Float, var bottom: Float)
