package app.snippet.header

/**
 * A marker interface for headers
 */
interface HeaderMarker
