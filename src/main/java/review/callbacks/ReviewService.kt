package review.callbacks

/**
 * Marker interface with no members of its own.
 */
interface ReviewService
