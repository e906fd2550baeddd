/*
 * Declares an empty interface with no members for types to implement.
 */
package app.snippet.actions

interface Marker
