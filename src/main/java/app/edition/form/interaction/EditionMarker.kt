/*
 * Declares no members, so implementing it adds no methods, only the type.
 */
package app.edition.form.interaction

interface EditionMarker
