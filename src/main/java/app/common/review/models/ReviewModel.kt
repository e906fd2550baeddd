package app.common.review.models

/**
 * The type of a review as the app's review screens hold it; Review (the parsed server review)
 * is one.
 */
interface ReviewModel
