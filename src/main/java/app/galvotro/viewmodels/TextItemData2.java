package app.galvotro.viewmodels;

/**
 * What an icon-and-text row (layout item_iconfont_textview) shows: the text with its text view and
 * colour types, and the icon font glyphs with their colours and sizes, as the row's binding reads
 * them.
 */
public interface TextItemData2 {
    CharSequence getText();

    String[] getIconTexts();

    int[] getIconColors();

    float[] getIconSizes();

    int getTextColorType();

    int getTextViewType();
}
