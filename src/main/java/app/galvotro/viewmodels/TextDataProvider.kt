package app.galvotro.viewmodels

/**
 * What an icon-and-text row shows: its text, the icon strings with their colours, the text view
 * type and the row's span and extra spacing.
 */
interface TextDataProvider {
    fun getSpanCount(): Int

    fun getExtraSpacing(): FloatArray

    fun getColors(): IntArray

    fun getIconStrings(): Array<String?>

    fun getText(): CharSequence?

    fun getTextViewType(): Int
}
