package app.alvotia.ui.text

import app.list.item.Typed

/**
 * One line of text on the unlock page: the text, its colour, its text style type and the padding
 * below it.
 */
class TextSnippetData(
    val text: String,
    val textColor: Int,
    val textType: Int,
    val bottomPadding: Int = 0
) : Typed {
    /**
     * Type id 1007 identifies this item beside the other unlock page items (1008 to 1012).
     */
    override fun getType(): Int = 1007
}
