/*
 * Gives an item a title as TextData, which may be null.
 */
package app.ui.snippet.listener

import com.zomato.ui.lib.data.text.TextData

interface TitleHolder {
    val titleData: TextData?
}
