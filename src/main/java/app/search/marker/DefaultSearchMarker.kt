/*
 * Provides a concrete SearchMarker implementation that declares no members and overrides nothing.
 */
package app.search.marker

class DefaultSearchMarker : SearchMarker {
}
