/*
 * Declares Marker2 as an interface with no members.
 */
package app.network2

interface Marker2
