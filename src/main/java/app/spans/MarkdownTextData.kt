package app.spans

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

/**
 * A text row whose text is markdown: ItemResTextVM formats it with RichTextFormatter before
 * showing it, where plain ItemResTextData is shown as given.
 */
open class MarkdownTextData(
    text: CharSequence,
    textViewType: Int,
    textColor: Int,
    topPadding: Int,
    bottomPadding: Int,
    sidePadding: Int,
    lineSpacingExtra: Int = 0
) : ItemResTextData(text, textViewType, textColor, topPadding, bottomPadding, sidePadding, lineSpacingExtra)
