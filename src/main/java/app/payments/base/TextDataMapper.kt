package app.payments.base

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData

object TextDataMapper {
  // Falls back to the given text in red when no text data is set
  fun createText(data: TextData?, text: String?) : ZTextData {
    var textdata = TextData(
      text,
      ColorData("red", "700"))
    // Non-null data always wins; the red fallback may carry null text.
    return ZTextData.create(21,
      data ?: textdata,
      maxLines = 8)


  }
       }
