/*
 * Text block of title, subtitle and footer with colours; the four paddings must be given, while
 * isVisible defaults to true and maxLines to 4.
 */
package app.ui.snippet.text

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData

class TextBlock(
  val title: ZTextData? = null,
  val subtitle: ZTextData? = null,
  var footer: ZTextData? = null,
  val titleColor: ZColorData? = null,
  val subtitleColor: ZColorData? = null,
  var leftPadding: Int,
  var rightPadding: Int,
  var topPadding: Int,
  var bottomPadding: Int,
  var isVisible: Boolean = true,
  var maxLines: Int = 4
)
