/*
 * Declares an empty class whose companion object has no members.
 */
package app.restaurant.sections.mapper

class SnippetUtils {
    companion object
}
