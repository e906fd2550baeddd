/*
 * Declares GalvotroConstants as an empty class with no members.
 */
package app.galvotro

class GalvotroConstants
