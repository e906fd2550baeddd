/*
 * Holds the line count that MaxLinesInputFilter updates; currentLines starts at one.
 */
package app.snippet.types

class LineCounter(var initialLines: Int, var maxLines: Int) {
    var currentLines = 1
}
