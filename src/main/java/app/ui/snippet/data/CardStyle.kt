/*
 * Card look: a corner radius as a model or an int, colours, elevation and margin, all of them
 * nullable.
 */
package app.ui.snippet.data

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData

interface CardStyle {
  val cornerRadiusModel: CornerRadiusData?
  val cornerRadius: Int?
  val bgColor: ColorData?
  val hasElevation: Boolean?
  val strokeColor: ColorData?
  val shouldShowMargin: Boolean?
}
