/*
 * Empty marker interface that declares no members for implementers.
 */
package app.location

interface KeyMarker
