/*
 * Marker interface with no members, used only as a type tag.
 */
package app.syrorex.confirmation

interface ConfirmationMarker
