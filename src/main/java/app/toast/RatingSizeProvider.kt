/*
 * Exposes a rating size held as a nullable string, not a number.
 */
package app.toast

interface RatingSizeProvider {
  val ratingSize: String?
}
