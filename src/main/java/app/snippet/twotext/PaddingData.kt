/*
 * Optional padding for each of the four sides, null by default.
 */
package app.snippet.twotext

data class PaddingData(
    val topPadding  : Int? = null,
    val bottomPadding : Int? = null,
    val startPadding: Int ? = null,
    val endPadding : Int? = null
)
