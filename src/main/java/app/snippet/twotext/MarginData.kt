/*
 * Optional margin for each side, each null by default when omitted.
 */
package app.snippet.twotext

data class MarginData(
val topMargin : Int? = null,
val bottomMargin : Int? = null,
val startMargin : Int? = null,
val endMargin : Int? = null
)
