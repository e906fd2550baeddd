package app.rv.holders.horizontal.payload

import app.rv.holders.HorizontalListRenderer

/**
 * The horizontal list's scroll-to payload: a rail rebound with it scrolls to the given position.
 */
typealias HorizontalPositionPayload = HorizontalListRenderer.HorizontalListPayload.ScrollToPayload
