/*
 * Marker interface with no members, implemented by every review item model here.
 */
package app.review.api.model

interface ReviewItemData
